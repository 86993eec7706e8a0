/*
 * Describes what an adapter offers to list, filter and build holders for its items. Through
 * Filterable it also supplies getFilter, and it can report an empty state made of an icon resource
 * and a text.
 */
package unnamed;

import android.content.Context;
import android.widget.Filterable;

import java.util.List;

public interface FilterableItems<T> extends Filterable
{
	List<T> getItems();
	
	DataView<T> createHolder(Context context);
	
	void onHolderDetached(DataView<T> holder);
	
	void notifyDataSetChanged();
	
	DataView<T> createHolderForType(Context context, int viewType);

	List<T> getItemList();

	CharSequence getFilterText();

	/**
	 * Marker interface with no members, used only as the argument type of ItemCallback.
	 */
	interface ItemHandle<T> {
	}

	interface ItemCallback<T> {
		void accept(ItemHandle<T> handle);
	}

	boolean matches(T item, CharSequence text);

	boolean hasEmptyState();

	EmptyState getEmptyState();

	/**
	 * getIconRes returns a drawable resource id, and getText returns the message shown beside it.
	 */
	interface EmptyState {
		int getIconRes();

		CharSequence getText();
	}

	void setAllItems(List<T> allItems);
}
