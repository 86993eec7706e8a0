/*
 * Contract for one toolbar configuration: the setters record navigation and menu items, and the
 * apply methods push them onto a whole toolbar or onto a bare menu.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public interface ToolbarState {
    void setNavigationIcon(int navigationIconRes);
    void setNavigationOnClickListener(View.OnClickListener navigationClickListener);

    void addSearchItem(MenuItemFactory.SearchViewListenerAdapter searchItem);

    void addMenuItem(int itemId, int titleRes, int iconRes, MenuItem.OnMenuItemClickListener clickListener);
    void addMenuItemWithAction(int itemId, int titleRes, int iconRes, int showAsAction, MenuItem.OnMenuItemClickListener clickListener);

    void applyToToolbar(Toolbar toolbar);
    void applyToMenu(Menu menu);

}
