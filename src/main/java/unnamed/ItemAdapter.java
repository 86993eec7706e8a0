/*
 * Adapter for Item rows whose view type is the item's ViewType ordinal. Holders are built per type
 * through ViewType.createItem, and create returns an ItemAdapterImpl.
 */
package unnamed;

import android.content.Context;

public class ItemAdapter extends BaseItemAdapter<Item> {
    public static ItemAdapter create(Context context){
        return ItemAdapterImpl.newInstance(context);
	}

	@Override
	public int getItemViewType(int position) {
        return getItem(position).getType().ordinal();
	}

	@Override
	public DataView<Item> createHolder(Context context) {
		// Holders are made only per view type, through createHolderForType.
		throw new IllegalStateException("wrong method usage");
	}

	@Override
	public DataView createHolderForType(Context context, int viewType) {
        return ViewType.values()[viewType].createItem(context);
	}

	@Override
	public boolean hasEmptyState() {
		return false;
	}
}
