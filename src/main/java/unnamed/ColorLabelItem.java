package unnamed;

import android.content.Context;

import ru.wb.core.module.common.ui.AbstractAdapterItemIconLabel;

/**
 * Palette cell showing a color swatch and its name.
 */
public class ColorLabelItem extends AbstractAdapterItemIconLabel {

    protected ColorItemBinder presenter;

    private ColorInfo colorInfo;

    public ColorLabelItem(Context context) {
        super(context);
    }

    /**
     * presenter must be assigned before this call, because binding happens at once.
     */
    public void setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
        presenter.bindLabel(colorInfo, this);
    }

    public ColorInfo getColorInfo() {
        return colorInfo;
    }

    @Override
    public void setData(Object data) {
        // data must be a ColorInfo; anything else throws ClassCastException.
        setColorInfo((ColorInfo) data);
    }
}
