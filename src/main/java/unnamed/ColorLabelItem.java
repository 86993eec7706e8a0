/*
 * A palette cell with an icon and a label. setData and setColorInfo store the ColorInfo and then
 * pass it to the presenter's bindLabel, which sets the label text and the icon background.
 */
package unnamed;

import android.content.Context;

import android.widget.TextView;

import carbon.widget.ImageView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class ColorLabelItem extends AbstractRelativeLayout implements DataView<ColorInfo> {

    protected ColorItemBinder presenter;

    protected ImageView iconView;

    protected TextView labelView;

    /**
     * The palette's click handler reads this when an icon is clicked, so the click reports the
     * color bound at that moment.
     */
    private ColorInfo colorInfo;

    public ColorLabelItem(Context context) {
        super(context);
    }

    public void setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
        presenter.bindLabel(colorInfo, this);
    }

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public void setData(ColorInfo data) {
        setColorInfo(data);
    }
}
