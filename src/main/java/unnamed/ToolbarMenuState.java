/*
 * Describes one toolbar state: title, subtitle, navigation icon and click listener, background
 * color, and menu item specs kept by id in insertion order. The setup methods only record data.
 * applyToToolbar or applyToMenu then hides every menu item this state does not know, creates the
 * missing ones and shows the rest with this state's click listeners. Items of other states stay in
 * the menu, only hidden, so switching states reuses items by id instead of rebuilding the menu.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Context;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ToolbarMenuState implements ToolbarState {
    private static final Logger LOG = LoggerFactory.getLogger(ToolbarMenuState.class);

    /**
     * Gives applyMenuItems its order. A re-added id keeps its first position, while items holds
     * the newest spec for it.
     */
    private final Set<Integer> itemIds = new LinkedHashSet<>(3);
    private final SparseArray<MenuItemSpec> items = new SparseArray<>(3);

    private CharSequence title;
    private CharSequence subtitle;
    /**
     * Zero means unset for both the icon and backgroundColor, and the toolbar keeps its current
     * value, so a fully transparent color of 0 cannot be applied.
     */
    private int navigationIconRes;
    private int backgroundColor;

    /**
     * Applied even when null, which clears any listener a previous state set.
     */
    private View.OnClickListener navigationClickListener;


    @Override
    public void setNavigationIcon(final int navigationIconRes) {
        this.navigationIconRes = navigationIconRes;
    }

    @Override
    public void setNavigationOnClickListener(final View.OnClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
    }

    @Override
    public void addSearchItem(final MenuItemFactory.SearchViewListenerAdapter searchListener) {
        // The id is fixed, so a state holds at most one search item and a second call replaces the
        // listener.
        final SearchItemSpec spec = new SearchItemSpec();
        spec.id = R.id.core_module_main_action_search;
        spec.titleRes = R.string.core_module_main_action_search;
        spec.searchListener = searchListener;

        items.put(spec.id, spec);
        itemIds.add(spec.id);
    }

    @Override
    public void addMenuItem(int itemId, int titleRes, int iconRes, MenuItem.OnMenuItemClickListener clickListener) {
        // showAsAction keeps its default, SHOW_AS_ACTION_ALWAYS.
        final MenuItemSpec spec = new MenuItemSpec();
        spec.id = itemId;
        spec.iconRes = iconRes;
        spec.titleRes = titleRes;
        spec.clickListener = clickListener;

        items.put(spec.id, spec);
        itemIds.add(spec.id);
    }

    @Override
    public void addMenuItemWithAction(int itemId, int titleRes, int iconRes, int showAsAction, MenuItem.OnMenuItemClickListener clickListener) {
        final MenuItemSpec spec = new MenuItemSpec();
        spec.id = itemId;
        spec.iconRes = iconRes;
        spec.titleRes = titleRes;
        spec.clickListener = clickListener;
        spec.showAsAction = showAsAction;

        items.put(spec.id, spec);
        itemIds.add(spec.id);
    }

    @Override
    public void applyToToolbar(final Toolbar toolbar) {
        LOG.debug("toggle state: {}", this);

        // Always written, so a state without a title or subtitle clears the text left by the
        // previous state.
        toolbar.setTitle(title);
        toolbar.setSubtitle(subtitle);

        if (navigationIconRes != 0) {
            toolbar.setNavigationIcon(navigationIconRes);
        }

        if (backgroundColor != 0) {
            toolbar.setBackgroundColor(backgroundColor);
        }

        toolbar.setNavigationOnClickListener(
                navigationClickListener);

        // Passing the toolbar as parent lets a search item be created. applyToMenu passes null, so
        // a search item not yet in that menu makes createMenuItem throw.
        applyMenuItems(toolbar, toolbar.getMenu());
    }

    @Override
    public void applyToMenu(final Menu menu) {
        applyMenuItems(null, menu);
    }

    void applyMenuItems(final View parent, final Menu menu) {

        // The first pass hides items this state does not own; the ones it owns are shown in the
        // second pass.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (items.indexOfKey(item.getItemId()) < 0) {
                item.setVisible(false);
            }
        }

        // New items are created in insertion order, while their menu position comes from
        // createMenuItem: order 0 for search and 1 for the others.
        for (int itemId : itemIds) {

            final MenuItemSpec spec = items.get(itemId);
            // An existing item is reused as is. Its title, icon and showAsAction are not refreshed
            // from the spec, only its listeners and visibility.
            MenuItem item = menu.findItem(spec.id);
            if (item == null) {
                item = spec.createMenuItem(parent, menu);
            } else if (spec instanceof SearchItemSpec) {
                // A search view made by another state sends its queries to this state's listener.
                ((SearchView) MenuItemCompat.getActionView(item)).setOnQueryTextListener(((SearchItemSpec) spec).searchListener);
            }
            // The click listener and visibility are set on every apply, so a reused item answers
            // to this state's listener; a search spec has no click listener, so this sets null.
            item.setOnMenuItemClickListener(spec.clickListener);
            item.setVisible(true);
        }
    }

    /**
     * Plain menu item description. Identity is the id alone, so two specs with the same id are
     * equal whatever their other fields hold.
     */
    class MenuItemSpec {

        protected MenuItem.OnMenuItemClickListener clickListener;
        protected int id;
        protected int titleRes;
        protected int iconRes;
        protected int showAsAction = MenuItem.SHOW_AS_ACTION_ALWAYS;

        protected MenuItem createMenuItem(final View parent, final Menu menu) {

            // No group, order 1, with titleRes as a string resource.
            MenuItem item = menu.add(Menu.NONE, id, 1, titleRes);
            MenuItemCompat.setShowAsAction(item, showAsAction);
            item.setOnMenuItemClickListener(clickListener);
            // An icon of 0 leaves the item text-only.
            if (iconRes != 0) {
                item.setIcon(iconRes);
            }
            return item;
        }

        @Override
        public boolean equals(final Object o) {
            if (this == o) return true;
            if (!(o instanceof MenuItemSpec)) return false;
            final MenuItemSpec that = (MenuItemSpec) o;
            return id == that.id;
        }

        @Override
        public int hashCode() {
            return id;
        }
    }

    final class SearchItemSpec extends MenuItemSpec {

        protected MenuItemFactory.SearchViewListenerAdapter searchListener;

        @Override
        protected MenuItem createMenuItem(final View parent, final Menu menu) {
            // The search view needs a context, taken from the parent, so a bare menu cannot create
            // this item.
            if (parent == null) {
                throw new IllegalArgumentException("you need to provide container for this menu item");
            }

            final Context context = parent.getContext();

            final ThemeTintListener themeTint = ThemeDelegate.getInstance(context);
            final UiHelper2 uiHelper = AppUiHelper2.obtain(context);

            // Order 0 places search before the ordinary items, which use order 1.
            final MenuItem item = menu.add(Menu.NONE, id, 0, titleRes);
            item.setIcon(themeTint.getSearchIcon());

            final SearchView searchView = new SearchView(context);
            MenuItemCompat.setActionView(item, searchView);
            // COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the search view.
            MenuItemCompat.setShowAsAction(item,
                    MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            searchView.setOnQueryTextListener(searchListener);
            // Gaining focus shows the keyboard and losing it hides the keyboard; the listener is
            // then told as well.
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    LOG.debug("on focus changed: {} - {}", hasFocus, v);
                    uiHelper.toggleKeyboard(v, hasFocus);
                    searchListener.onFocusChange(v, hasFocus);
                }
            });
            themeTint.tintSearchView(searchView);
            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(final MenuItem item) {
                    // Expanding search collapses the filter item if it is present, so its action
                    // view closes first.
                    final MenuItem filterItem = menu.findItem(R.id.core_module_main_action_filter);
                    if (filterItem != null) {
                        final boolean collapsed = filterItem.collapseActionView();
                        LOG.debug("collapse filterItem: {} -> {}", filterItem, collapsed);
                    }
                    // The listener's return value decides whether the expansion goes ahead.
                    return searchListener.onMenuItemActionExpand(item);
                }

                @Override
                public boolean onMenuItemActionCollapse(final MenuItem item) {
                    LOG.info("onMenuItemActionCollapse");
                    return searchListener.onMenuItemActionCollapse(item);
                }
            });

            return item;
        }
    }
}
