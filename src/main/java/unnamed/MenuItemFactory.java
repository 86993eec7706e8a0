/*
 * Contract for adding a menu item by id, icon, title and click listener, plus a no-op listener
 * base for a SearchView and its expandable menu item.
 */
package unnamed;

import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface MenuItemFactory {

    /**
     * Subclasses override only the callbacks they need; true from the expand and collapse
     * callbacks lets the action view open and close, and true from the query callbacks marks the
     * event as handled.
     */
    class SearchViewListenerAdapter implements SearchView.OnQueryTextListener, View.OnFocusChangeListener, MenuItemCompat.OnActionExpandListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            return true;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
        }

        @Override
        public boolean onMenuItemActionCollapse(MenuItem item) {
            return true;
        }

        @Override
        public boolean onMenuItemActionExpand(MenuItem item) {
            return true;
        }
    }

    MenuItem addMenuItem(Menu menu, int id, int iconRes, int titleRes, MenuItem.OnMenuItemClickListener listener);
}
