/*
 * Keeps toolbar states keyed by int id, each a ToolbarMenuState created on first use, and applies
 * one of them to the toolbar on request. of() stores one manager on each toolbar as a view tag, so
 * repeated lookups share the same states. The setup calls write a value into every state they
 * list. setState then pushes the chosen state onto the toolbar.
 */
package unnamed;

import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class DefaultToolbarStateManager implements ToolbarStateManager {

    /**
     * Resource ids used as state keys. Any int works as a key; these are the two named ones.
     */
    public static int defaultStateId() {
        return R.id.toolbar_state_default;
    }

    public static int contextStateId() {
        return R.id.toolbar_state_context;
    }

    private final Toolbar toolbar;
    /**
     * Keyed by state id. The capacity of 2 fits the default and context states and grows if more
     * are used.
     */
    private final SparseArray<ToolbarState> states = new SparseArray<>(2);
    private final Menu menu;


    /**
     * Package-private, so callers outside the package go through of(), which caches the manager on
     * the toolbar.
     */
    DefaultToolbarStateManager(final Toolbar toolbar) {
        this.toolbar = toolbar;
        this.menu = toolbar.getMenu();
    }

    public static ToolbarStateManager of(Toolbar toolbar) {
        ToolbarStateManager instance = (ToolbarStateManager) ViewUtils.getTag(toolbar, R.id.toolbar_state_toggler);
        if (instance == null) {
            instance = new DefaultToolbarStateManager(toolbar);
            ViewUtils.setTag(toolbar, R.id.toolbar_state_toggler, instance);
        }
        return instance;
    }


    @Override
    public void setState(final int toolbarState) {
        final ToolbarState state = getState(toolbarState);
        // With a toolbar, the title, navigation and menu are all applied; otherwise only the menu
        // items are.
        if (toolbar != null) {
            state.applyToToolbar(toolbar);
        } else {
            state.applyToMenu(menu);
        }
    }

    public ToolbarState getState(final int toolbarState) {
        // An unknown id creates and stores an empty state, so setup may name a state before it is
        // shown. setState on an id that was never set up clears the title and hides every menu
        // item.
        ToolbarState state = states.get(toolbarState);
        if (state == null) {
            state = new ToolbarMenuState();
            states.put(toolbarState, state);
        }
        return state;
    }





    @Override
    public void setNavigationIconForStates(final int navigationIconRes, final int ... menuStates) {
        // Every listed state gets the same icon; with no states listed, nothing changes.
        for (int ms : menuStates) {
            getState(ms).setNavigationIcon(navigationIconRes);
        }
    }

    @Override
    public void setNavigationClickForStates(final View.OnClickListener navigationClickListener, final int ... menuStates) {
        for (int ms : menuStates) {
            getState(ms).setNavigationOnClickListener(navigationClickListener);
        }
    }

    @Override
    public void addSearchForStates(final MenuItemFactory.SearchViewListenerAdapter searchItem, final int ... menuStates) {
        for (int ms : menuStates) {
            getState(ms).addSearchItem(searchItem);
        }
    }

    @Override
    public void addMenuItem(int itemId, int titleRes, int iconRes, MenuItem.OnMenuItemClickListener clickListener, final int ... states) {
        // The same listener is shared by every listed state. Re-adding an item id to a state
        // replaces that state's spec.
        for (int state : states) {
            getState(state).addMenuItem(itemId, titleRes, iconRes, clickListener);
        }
    }

    @Override
    public void addMenuItemWithAction(int itemId, int titleRes, int iconRes, int showAsAction, MenuItem.OnMenuItemClickListener clickListener, final int ... states) {
        for (int state : states) {
            getState(state).addMenuItemWithAction(itemId, titleRes, iconRes, showAsAction, clickListener);
        }
    }

}
