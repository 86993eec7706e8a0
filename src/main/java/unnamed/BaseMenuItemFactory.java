/*
 * Creates or reuses action-bar menu items for a presenter, so building a menu more than once still
 * leaves one item per id, holding the newest click listener.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

public class BaseMenuItemFactory extends BasePresenter implements MenuItemFactory {

    private static final Logger logger = LoggerFactory.getLogger(BaseMenuItemFactory.class);

    protected SupportRequestAction supportRequest;

    @Override
    public MenuItem addMenuItem(Menu menu, int id, int iconRes, int titleRes, MenuItem.OnMenuItemClickListener listener) {
        // Looks up the id first, so a repeated call does not add a second item with the same id.
        MenuItem menuItem = menu.findItem(id);
        if (menuItem == null) {
            logger.debug("create menu item: {}", getString(titleRes));
            menuItem = menu.add(Menu.NONE, id, 1, titleRes);
            // Zero means no icon, and setIcon is skipped.
            if (iconRes != 0) {
                menuItem.setIcon(iconRes);
            }
            // Items added here always sit in the action bar rather than the overflow menu.
            MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        } else {
            logger.warn("menu item already exists");
        }
        // Set in both branches, so a repeat call replaces the listener of the existing item.
        menuItem.setOnMenuItemClickListener(listener);
        return menuItem;
    }
}
