/*
 * Swipeable clip row that stores its ClipItem and lets the ClipListPresenter bind the item's data
 * onto it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.AbstractSwipeLayout;

public class ClipListItemView extends AbstractSwipeLayout implements DataView<ClipItem> {
	protected ImageView shareIcon;
	protected TextView updatedView;
	protected TextView counterView;
	protected ViewGroup contentContainer;
	protected ClipListPresenter presenter;
	ClipItem item;
	protected ImageView removeIcon;
	protected ViewGroup rootView;
	protected ImageView editIcon;
	protected ImageView pinnedIcon;
	protected TextView textView;

	public ClipListItemView(Context context) {
		super(context);
	}

	@Override
	public void setData(ClipItem data) {
		bindItem((ClipItem) data);
	}

	@Override
	public void pause() {
		// Pausing hands this row to the presenter through attachView.
		presenter.attachView(this);
	}

	public void bindItem(ClipItem item) {
		this.item = item;
		// The field is set first, so it already holds the new item while the presenter binds.
		presenter.bindItem(item, this);
	}
}
