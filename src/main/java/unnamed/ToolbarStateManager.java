/*
 * Sets up several toolbar states at once and switches between them. Each setup method takes a
 * trailing list of state ids and gives every named state the same value; setState shows one state.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;

public interface ToolbarStateManager {

    void setState(int toolbarState);

    void setNavigationIconForStates(int navigationIconRes, int ... menuStates);
    void setNavigationClickForStates(View.OnClickListener navigationClickListener, int ... menuStates);
    void addSearchForStates(MenuItemFactory.SearchViewListenerAdapter searchListener, int ... menuStates);
    void addMenuItem(int itemId, int titleRes, int iconRes, MenuItem.OnMenuItemClickListener clickListener, int ... states);
    void addMenuItemWithAction(int itemId, int titleRes, int iconRes, int showAsAction, MenuItem.OnMenuItemClickListener clickListener, int ... states);

}
