package unnamed;

import android.content.Context;

import java.util.List;

/**
 * The tools of the picker; its presenter binds and switches them.
 */
public class ChipsAdapter extends BaseItemAdapter<FloatingAction> {

    private ItemPresenter presenter = ItemPresenter.EMPTY_PRESENTER;

    @Override
    public DataView<FloatingAction> createHolder(Context context) {
        return new ChipHolder(context);
    }

    public void setPresenter(ItemPresenter presenter) {
        this.presenter = presenter;
        setItemPresenter(presenter);
    }

    public ItemPresenter getPresenter() {
        return presenter;
    }

    public void updateItems(List<FloatingAction> actions) {
        setItems(actions);
    }
}
