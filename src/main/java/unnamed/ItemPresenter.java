/*
 * Describes how a presenter binds items of type O to holders of type I, exposes their views and
 * declares which interactions they allow.
 */
package unnamed;

import android.view.View;

public interface ItemPresenter<O, I extends DataView<O>>
{
	/**
	 * Raw-typed presenter with a null key and all four interaction flags off, for places that need
	 * a presenter that does nothing.
	 */
	ItemPresenter EMPTY_PRESENTER = new DefaultItemPresenter()
	{
		@Override
		public Object getItemKey(DataView item)
		{
			return null;
		}
		
		@Override
		public boolean isCheckable()
		{
			return false;
		}
		
		@Override
		public boolean isClickable()
		{
			return false;
		}
		
		@Override
		public boolean isSelectable()
		{
			return false;
		}
		
		@Override
		public boolean isAnimated()
		{
			return false;
		}
	};
	
	/**
	 * Returns the key for the item behind a holder, which can be null, as EMPTY_PRESENTER shows.
	 */
	O getItemKey(I item);
	
	void bind(O item, I view);
	
	void bindSelected(O item, I view, boolean selected);
	
	void bindList(FilterableItems<O> list, I view);
	
	View getView(I item);
	
	View getOverlayView(I item);
	
	boolean isCheckable();
	
	boolean isClickable();
	
	boolean isSelectable();
	
	boolean isAnimated();
	
	void onShown();
	
	void onHidden();
}
