/*
 * Adapts a list of items for a RecyclerView by handing nearly every call to one SelectionAdapter,
 * which is built with this adapter so it can call back into it. Listing, selection, filtering,
 * binding and view-holder calls all go straight to that delegate. The mutating methods log and
 * swallow any IllegalStateException the delegate throws. Observer registration and the attach
 * hooks run the framework's own step first and then the delegate's. Subclasses must supply
 * createHolder, because every view type is created through it.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Filter;

import java.util.List;
import java.util.Set;

@SuppressWarnings("unused")
public abstract class BaseItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FilterableItems<T>
{
	/**
	 * The delegate holds the item, selection and filter state that the methods below read and
	 * change. It gets this adapter, so it can reach matches, getItems and createHolderForType
	 * through the FilterableItems interface.
	 */
	private final SelectionAdapter<T> delegate = new SelectionAdapter<>(this);
	private static final Logger logger = LoggerFactory.getLogger(BaseItemAdapter.class);
	
	/**
	 * Empty state returned by getEmptyState. It has an info icon resource and the fixed text "NO
	 * DATA", and hasEmptyState reports true so that it is used.
	 */
	private FilterableItems.EmptyState emptyState = new FilterableItems.EmptyState()
	{
		@Override
		public int getIconRes()
		{
			return R.drawable.ic_info_outline_24dp;
		}
		
		@Override
		public CharSequence getText()
		{
			return "NO DATA";
		}
	};
	
	/** {@inheritDoc} */
	@Override
	public int getItemViewType(final int position)
	{
		return delegate.getItemViewType(position);
	}
	
	/** {@inheritDoc} */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
	{
		return delegate.onCreateViewHolder(parent, viewType);
	}
	
	/** {@inheritDoc} */
	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position)
	{
		delegate.onBindViewHolder(holder, position);
	}
	
	/** {@inheritDoc} */
	@Override
	public List<T> getItemList()
	{
		return delegate.getItemList();
	}
	
	public Set<T> getSelectedItems()
	{
		return delegate.getSelectedItems();
	}
	
	@Override
	public final int getItemCount()
	{
		return delegate.getItemCount();
	}
	
	/**
	 * Returns the delegate's filtered count, which can differ from getItemCount while a filter
	 * hides items.
	 */
	public final int getUniqueCount()
	{
		return delegate.getFilteredItemCount();
	}
	
	@Override
	public final List<T> getItems()
	{
		return delegate.getItems();
	}
	
	public final T getItem(final int position)
	{
		return delegate.getItem(position);
	}
	
	public final void removeItem(T item)
	{
		// Each mutator uses this pattern. An IllegalStateException from the delegate is only
		// logged, so the caller gets no signal and the list stays in whatever state the delegate
		// left it.
		try
		{
			delegate.removeItem(item);
		}
		catch (IllegalStateException e)
		{
			logger.error("removeItem", e);
		}
	}
	
	public final void setItemsVarargs(final T... object)
	{
		try
		{
			delegate.setItemsArray(object);
		}
		catch (IllegalStateException e)
		{
			logger.error("setItems", e);
		}
	}
	
	public void setItems(final List<T> object)
	{
		try
		{
			delegate.setItems(object);
		}
		catch (IllegalStateException e)
		{
			logger.error("setItems", e);
		}
	}
	
	public final void setItemsWithNotify(final List<T> object, final boolean appendIfEmpty)
	{
		try
		{
			// appendIfEmpty is passed through unchanged to the delegate's setItemsClearing.
			delegate.setItemsClearing(object, appendIfEmpty);
		}
		catch (IllegalStateException e)
		{
			logger.error("setItems", e);
		}
	}
	
	public void setItemsWithOptions(final List<T> object, final boolean refresh, final boolean force)
	{
		try
		{
			delegate.updateItems(object, refresh, force);
		}
		catch (IllegalStateException e)
		{
			logger.error("setItems", e);
		}
	}
	
	public final void addItem(T object, final int fakePosition)
	{
		try
		{
			delegate.insertItem(object, fakePosition);
		}
		catch (IllegalStateException e)
		{
			logger.error("addItem", e);
		}
	}
	
	public final void moveItem(T object, int newPosition)
	{
		try
		{
			// The delegate's replaceItem places object at newPosition.
			delegate.replaceItem(object, newPosition);
		}
		catch (IllegalStateException e)
		{
			logger.error("moveItem", e);
		}
	}
	
	public final void setItemPresenter(ItemPresenter presenter)
	{
		delegate.setSelectionHandler(presenter);
	}

	@Override
	public boolean matches(T item, CharSequence text)
	{
		return delegate.matchesFilter(item, text);
	}

	@Override
	public CharSequence getFilterText()
	{
		return delegate.getFilterText();
	}
	
	@Override
	public final void setAllItems(List<T> allItems)
	{
		delegate.setAllItems(allItems);
	}
	
	public final void filter(final CharSequence filter, final Filter.FilterListener listener)
	{
		delegate.filter(filter, listener);
	}
	
	@Override
	public final Filter getFilter()
	{
		return delegate.getFilter();
	}
	
	@Override
	public final void onViewRecycled(RecyclerView.ViewHolder holder)
	{
		delegate.onViewRecycled(holder);
	}
	
	/** {@inheritDoc} */
	@Override
	public final void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
	{
		// super registers the observer first. The finally block then hands it to the delegate even
		// if super throws, and any such exception still propagates afterwards. Unregistering below
		// follows the same order.
		try
		{
			super.registerAdapterDataObserver(observer);
		}
		finally
		{
			delegate.registerAdapterDataObserver(observer);
		}
	}
	
	/** {@inheritDoc} */
	@Override
	public final void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer)
	{
		try
		{
			super.unregisterAdapterDataObserver(observer);
		}
		finally
		{
			delegate.unregisterAdapterDataObserver(observer);
		}
	}
	
	public final void destroy()
	{
		delegate.destroy();
	}
	
	public void clearSelection()
	{
		delegate.clearSelection();
	}
	
	public void selectAll()
	{
		delegate.selectAll();
	}

	@Override
	public void onHolderDetached(DataView<T> holder)
	{
	}

	/**
	 * viewType is ignored, so every type gets the holder built by createHolder(context).
	 */
	@Override
	public DataView<T> createHolderForType(Context context, int viewType)
	{
		return createHolder(context);
	}
	
	@Override
	public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder)
	{
		// The RecyclerView base class runs its step before the delegate, here and in
		// onAttachedToRecyclerView.
		super.onViewAttachedToWindow(holder);
		delegate.onViewAttachedToWindow(holder);
	}
	
	@Override
	public final void onAttachedToRecyclerView(RecyclerView recyclerView)
	{
		super.onAttachedToRecyclerView(recyclerView);
		delegate.onAttachedToRecyclerView(recyclerView);
	}

	@Override
	public boolean hasEmptyState()
	{
		return true;
	}

	@Override
	public EmptyState getEmptyState()
	{
		return emptyState;
	}
}
