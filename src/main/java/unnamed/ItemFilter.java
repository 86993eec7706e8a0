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

		// This runs on the filter's worker thread, so it reads a copy taken under the lock that
		// add, move and remove hold on the UI thread.
		List<T> items;
		synchronized (this)
		{
			items = new LinkedList<>(getItems());
		}
		List<T> results;
		if (filterText == null)
		{
			// With no filter text the whole copy is published.
			results = items;
		}
		else
		{
			results = new LinkedList<>();
			for (final T item : items)
			{
				if (source.matches(item, filterText))
					results.add(item);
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

	public final synchronized void addItem(T object, final int position)
	{
		getItems().add(position, object);
		// Reapplies the current text; performFiltering keeps the previous filter when the text is
		// null.
		filter(filterText);
	}

	public final synchronized void moveItem(T object, int newPosition)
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

	public final synchronized void removeItem(T object)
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
