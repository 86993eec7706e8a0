package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.widget.Filter;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("unused")
class ItemFilter<T> extends Filter
{
	private static final Logger logger = LoggerFactory.getLogger(ItemFilter.class);

	private final FilterableItems<T> source;
	/**
	 * Copy of source.getItems() made on first access and never refreshed. add, move and remove
	 * change this copy, not the source.
	 */
	private List<T> cachedItems;
	private CharSequence filterText;

	ItemFilter(FilterableItems<T> items)
	{
		this.source = items;
	}

	/*package*/ CharSequence getFilterText()
	{
		return filterText;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint)
	{
		logger.debug("performFiltering: {} - {}", constraint, source);

		// a null constraint keeps the previous filter
		if (constraint != null)
		{
			filterText = constraint;
		}
		else
		{
			logger.debug("save previous filter '{}' due to NULL new", filterText);
		}

		FilterResults res = new FilterResults();

		List<T> results;
		if (filterText == null)
		{
			// With no filter text the cache list itself is published, so setAllItems gets the same
			// instance that later edits here change.
			results = getItems();
		}
		else
		{
			results = new LinkedList<>();
			for (final T ai : getItems())
			{
				{
					if (source.matches(ai, filterText))
						results.add(ai);
				}
			}
		}

		res.count = results.size();
		res.values = results;
		return res;
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results)
	{
		List<T> list = (List<T>) results.values;
		source.setAllItems(list);
	}

	public final void addItem(T object, final int fakePosition)
	{
		getItems().add(fakePosition, object);
		// Reapplies the current text; performFiltering keeps the previous filter when the text is
		// null.
		filter(filterText);
	}

	public final void moveItem(T object, int newPosition)
	{
		int position = getItems().indexOf(object);
		if (position < 0)
		{
			getItems().add(newPosition, object);
		}
		else if (position != newPosition && newPosition != -1)
		{
			final T oldItem = getItems().remove(position);
			// Example: in [A, B, C, D], moving A from 0 to 2 removes A, lowers the target to 1 and
			// gives [B, A, C, D].
			if (oldItem != null && newPosition > 0 && position < newPosition)
			{
				// removing an earlier item shifts the target index down by one
				newPosition--;
			}

			getItems().add(newPosition, object);
		}
		filter(filterText);
	}

	public final void removeItem(T object)
	{
		int position = getItems().indexOf(object);
		if (position < 0)
		{
			return;
		}

		// Removes the first element equal to object.
		getItems().remove(object);
		filter(filterText);
	}

	public final List<T> getItems()
	{
		return getItemsCached(true);
	}

	public final List<T> getItemsCached(boolean createCacheIfNull)
	{
		if (cachedItems == null && createCacheIfNull)
		{
			cachedItems = new LinkedList<>(source.getItems());
		}
		return cachedItems;
	}
}
