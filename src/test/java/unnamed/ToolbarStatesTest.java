/*
 * Tests DefaultToolbarStateManager on a toolbar inside a Robolectric activity. Search, menu items,
 * a navigation icon and a navigation click are registered for a normal state and a context state.
 * setState then switches between them, and the test checks which items exist and are visible and
 * that the navigation button fires the context listener. Registering a second search listener for
 * the context state shows that the same search view is reused and feeds its queries to that
 * listener. A separate test checks that MenuItemFactory gives back the existing item when an id is
 * added twice.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolbarStatesTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * These are the test's own item ids. They are looked up by id beside the search item's
     * resource id, so they must not clash with it.
     */
    private static final int COPY = 1;
    private static final int SHARE = 2;
    /**
     * Only the navigation click listener sets this flag, so it proves which listener the button
     * carries.
     */
    private boolean closed;
    /**
     * Returns true to mark the click as handled, for items that need some listener but no
     * behaviour.
     */
    private final MenuItem.OnMenuItemClickListener noAction = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            return true;
        }
    };

    @Test
    public void statesSwapNavigationAndMenuItems() {
        Toolbar toolbar = new Toolbar(activity);
        ToolbarStateManager states = DefaultToolbarStateManager.of(toolbar);
        // of returns the same manager for the same toolbar, so later lookups see the states
        // registered here.
        assertSame(states, DefaultToolbarStateManager.of(toolbar));
        // The test does not choose the state ids; it takes them from the manager class.
        int normal = DefaultToolbarStateManager.defaultStateId();
        int selection = DefaultToolbarStateManager.contextStateId();
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closed = true;
            }
        };
        states.addSearchForStates(new MenuItemFactory.SearchViewListenerAdapter(), normal);
        states.addMenuItem(COPY, R.string.core_module_main_action_search, 0, noAction, normal);
        // SHOW_AS_ACTION_NEVER puts SHARE in the overflow menu of the selection state only.
        states.addMenuItemWithAction(SHARE, R.string.core_module_main_action_search, 0,
                MenuItem.SHOW_AS_ACTION_NEVER, noAction, selection);
        states.setNavigationIconForStates(R.drawable.ic_info_outline_24dp, selection);
        states.setNavigationClickForStates(close, selection);

        states.setState(normal);
        Menu menu = toolbar.getMenu();
        assertTrue(menu.findItem(R.id.core_module_main_action_search).isVisible());
        assertTrue(menu.findItem(R.id.core_module_main_action_search).getActionView() instanceof SearchView);
        assertTrue(menu.findItem(COPY).isVisible());
        // SHARE belongs only to the selection state and is not in the menu until that state has
        // been entered.
        assertEquals(null, menu.findItem(SHARE));

        states.setState(selection);
        // After the switch, the normal state's items are still in the menu but hidden, which is
        // why findItem returns them here.
        assertFalse(menu.findItem(R.id.core_module_main_action_search).isVisible());
        assertFalse(menu.findItem(COPY).isVisible());
        assertTrue(menu.findItem(SHARE).isVisible());
        // The navigation button is found by type among the toolbar's children. closed becomes true
        // only if the selection state's click listener is attached to it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(closed);

        // A state with its own search listener reuses the search view and gets its queries.
        final List<String> queries = new ArrayList<>();
        states.addSearchForStates(new MenuItemFactory.SearchViewListenerAdapter() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // List.add returns true, which marks the query change as handled.
                return queries.add(newText);
            }
        }, selection);
        // The selection state is entered again so that the newly registered listener takes effect.
        states.setState(selection);
        ((SearchView) menu.findItem(R.id.core_module_main_action_search).getActionView()).setQuery("pie", false);
        assertEquals(Arrays.asList("pie"), queries);
    }

    @Test
    public void menuItemFactoryAddsAnActionOnce() {
        Menu menu = new Toolbar(activity).getMenu();
        MenuItemFactory factory = MenuItemFactoryHolder.getInstance(activity);

        // The first call passes a null listener. The second uses the same id with a different
        // listener and should get back the existing item.
        MenuItem first = factory.addMenuItem(menu, COPY, 0, R.string.core_module_main_action_search, null);
        MenuItem again = factory.addMenuItem(menu, COPY, 0, R.string.core_module_main_action_search, noAction);

        assertSame(first, again);
        // The menu holds one item, so the repeated call added no duplicate.
        assertEquals(1, menu.size());
        // The title comes from the string resource, which the test expects to read "Search".
        assertEquals("Search", first.getTitle().toString());
    }
}
