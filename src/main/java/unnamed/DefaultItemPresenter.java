/*
 * Gives presenters a default for everything but getItemKey. The view is taken from the DataView
 * itself, there is no overlay, the bind and show or hide hooks do nothing, and items are clickable
 * and animated but neither checkable nor selectable.
 */
package unnamed;

import android.view.View;

public abstract class DefaultItemPresenter<T, I extends DataView<T>> implements ItemPresenter<T, I>
{
	/** {@inheritDoc} */
	@Override
	public View getView(final I item)
	{
		return item.getView();
	}
	
	/** {@inheritDoc} */
	@Override
	public View getOverlayView(final I item)
	{
		// null means the item has no overlay view.
		return null;
	}
	
	/** {@inheritDoc} */
	@Override
	public void bindList(final FilterableItems<T> list, final I view)
	{
	}
	
	/** {@inheritDoc} */
	@Override
	public void bind(final T item, final I view)
	{
	}
	
	/** {@inheritDoc} */
	@Override
	public void bindSelected(final T item, final I view, final boolean selected)
	{
	}
	
	/** {@inheritDoc} */
	@Override
	public void onShown()
	{
	}
	
	/** {@inheritDoc} */
	@Override
	public void onHidden()
	{
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isCheckable()
	{
		// Subclasses override these flags to turn checking or selection on.
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isClickable()
	{
		return true;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isSelectable()
	{
		return false;
	}
	
	/** {@inheritDoc} */
	@Override
	public boolean isAnimated()
	{
		return true;
	}
}
