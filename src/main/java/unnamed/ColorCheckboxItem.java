/*
 * A checkbox row for one color. setData or setColorInfo stores the ColorInfo and passes it, with
 * this row, to the presenter's bindCheckbox, which fills the title, check state and icon. pause
 * asks the presenter to lay the row out.
 */
package unnamed;

import android.content.Context;

import android.widget.ImageView;
import android.widget.TextView;

import carbon.widget.CheckBox;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class ColorCheckboxItem extends AbstractRelativeLayout implements DataView {

    protected ColorItemBinder presenter;

    protected TextView titleView;

    protected TextView text;

    protected ImageView icon;

    protected CheckBox checkBox;

    ColorInfo colorInfo;

    @Override
    public void pause() {
        presenter.layoutCheckbox(this);
    }

    @Override
    public void setData(Object data) {
        setColorInfo((ColorInfo) data);
    }

    public ColorCheckboxItem(Context context) {
        super(context);
    }

    public void setColorInfo(ColorInfo colorInfo) {
        this.colorInfo = colorInfo;
        presenter.bindCheckbox(colorInfo, this);
    }
}
