/*
 * Row view that shows one SortMode with a radio button and a title, and hands binding and
 * attaching to a SortModeBinder presenter.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import carbon.widget.RadioButton;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class SortModeItemView extends AbstractRelativeLayout implements DataView<SortMode> {

    SortMode sortMode;

    protected RadioButton radioButton;

    protected TextView titleView;

    /**
     * Must be set before setData or pause runs, as both call it with no null check.
     */
    protected SortModeBinder presenter;

    @Override
    public void setData(SortMode item) {
        // Items must be SortMode instances; anything else throws ClassCastException.
        setSortMode(item);
    }

    public SortModeItemView(Context context) {
        super(context);
    }

    @Override
    public void pause() {
        presenter.attach(this);
    }

    public void setSortMode(SortMode sortMode) {
        this.sortMode = sortMode;
        presenter.bind(sortMode, this);
    }
}
