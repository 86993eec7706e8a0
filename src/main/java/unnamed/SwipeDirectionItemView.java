/*
 * A list row that shows one swipe direction with a title and a checkbox, and leaves its styling
 * and text binding to the presenter.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import carbon.widget.CheckBox;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

public class SwipeDirectionItemView extends AbstractRelativeLayout
        implements DataView {

    protected SettingsPresenterContract presenter;

    protected TextView titleView;

    protected CheckBox checkBox;

    /**
     * Package-visible so the dialog's item presenter can read the bound direction as the row key.
     */
    SwipeDirection item;

    public SwipeDirectionItemView(Context context) {
        super(context);
    }

    @Override
    public void pause() {
        // Pausing restyles the checkbox and ripple through the presenter.
        presenter.bindSwipeRow(this);
    }

    public void bindItem(SwipeDirection item) {
        this.item = item;
        presenter.bindSwipeDirectionRow(item, this);
    }

    @Override
    public void setData(Object data) {
        // The data must be a SwipeDirection; any other type throws a ClassCastException.
        bindItem((SwipeDirection) data);
    }
}
