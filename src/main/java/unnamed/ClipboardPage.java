/*
 * Keeps a history of system clipboard entries and shows it as a filterable, sortable, selectable
 * list with a tag drawer. setUp must run first, because it loads the settings and registers the
 * clipboard listener that hands each new clip to ClipActions. setupToolbar then wires two toolbars
 * with a default state and a selection state, installs the adapter's item presenter, and ends in
 * onResume, which loads the stored clips through a dispatched task. Task results go into the
 * adapter and then through applyFilter into updateSubHeader. The tagsStale flag is shared: any
 * change that may alter tags sets it, and refreshDrawerTags reloads the drawer tags only while it
 * is set.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.Filter;

import com.daimajia.swipe.SwipeLayout;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.holder.StringHolder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import ru.wb.floatingtools.clip.list.ui.ClipListView_;

/**
 * Acts as the page module, as the presenter for list rows, and as the system clipboard listener,
 * so one instance holds both the list and the clipboard wiring.
 */
public class ClipboardPage extends AbstractConfirmModule<ClipListHost, ClipItem> implements ClipListPresenter, PageCallbacks, ClipboardManager.OnPrimaryClipChangedListener {
    private static final Logger logger = LoggerFactory.getLogger(ClipboardPage.class);

    ClipConverter converter;
    SortModeCallback sortModeCallback;
    ClipListAdapter adapter;
    /**
     * Assigned in setUp; until then it is null, which onPrimaryClipChanged checks before doing
     * anything.
     */
    ClipboardSettings settings;
    ConfirmDialog confirmDialog;
    RemoveTagDataOperation removeTagDataOperation;
    LoadClipsTask loadClipsTask;
    RemoveUnpinnedTask removeUnpinnedTask;
    LoadTagFilterTask loadTagFilterTask;
    ClipImporter clipImporter;
    ItemBuilder itemBuilder;
    ClipActions clipActions;
    ClipboardManager clipboardManager;
    InputMethodManager inputMethodManager;
    /**
     * Stays null until setMigrateClickListener is called; the migrate menu item then does nothing
     * but still consumes the click.
     */
    private MenuItem.OnMenuItemClickListener migrateClickListener;
    // true while the drawer tag list has to be reloaded
    private boolean tagsStale = true;

    @Override
    public void setUp() {
        // Points the sort callback at the clipboard sort group before any clips are loaded and
        // sorted.
        sortModeCallback.setSort(SortGroups.CLIPBOARD);
        settings = ServiceLocator.get(ClipboardSettings.class);
        // Removing before adding means a repeated setUp call still leaves just one registration,
        // so a clipboard change is not recorded twice.
        clipboardManager.removePrimaryClipChangedListener(this);
        clipboardManager.addPrimaryClipChangedListener(this);
    }

    @Override
    protected void onAttach(final ClipListHost host, FloatingView context) {
        // Tints the content area, switch and list before the base attach runs, so the view is
        // already styled when it is attached.
        themeDelegate.tintView(host.getContentArea());
        themeDelegate.tintSwitch(host.getSwitchView());
        themeDelegate.tintRecyclerView(host.getRecyclerView());
        super.onAttach(host, context);
    }

    @Override
    public void onPrimaryClipChanged() {
        if (settings == null) {
            return;
        }

        // The toggle in setupToolbar stores the inverse of its checked state here, so true means
        // the switch is off and new clips are ignored.
        if (settings.isAutoCleanup()) {
            logger.debug("clipboard handling is disabled");
            return;
        }

        final ClipData clipData = clipboardManager.getPrimaryClip();
        if (clipData == null) {
            logger.debug("skip due null");
            return;
        }
        logger.debug("onPrimaryClipChanged: {}", clipData);
        // The callback runs after the clip is stored. The null host passed to applyFilter makes
        // updateSubHeader return early, so the header is not touched from this path.
        clipActions.addClip(clipData, new ClipActions.Callback() {
            @Override
            public void onDone() {
                applyFilter(null, "");
                // A new clip can change tag counts, so the next drawer opening reloads the tags.
                allowTagRefresh();
            }
        });
    }

    @Override
    public ClipListHost createView(FloatingView context) {
        // Releases any state the adapter held for a previous view before a new host is created.
        adapter.destroy();
        final ClipListHost host = ClipListView_.create(context.getContext2());
        // The floating button creates a new item, then shows the whole list again (empty filter)
        // and marks the tags stale.
        host.getFab().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clipActions.createNewItem(new ClipActions.Callback() {
                    @Override
                    public void onDone() {
                        applyFilter(host, "");
                        allowTagRefresh();
                    }
                });
            }
        });
        return host;
    }

    @Override
    public Class<? extends ActionSettings> getSettingsClass() {
        return ClipboardSettings.class;
    }

    @Override
    public int getIcon() {
        return themeDelegate.getCopyIcon();
    }

    @Override
    public String getTitle() {
        return getString(R.string.floatingtools_type_clip_title);
    }

    @Override
    public int getSmallIcon() {
        return themeDelegate.getCopyIcon();
    }

    @Override
    public List<Item> getSettingsItems(ViewHost activity) {
        final List<Item> list = new ArrayList<>(2);
        // Seekbar for the stored-clip limit, ranging from 0 to 3000. Each change is written
        // straight to the settings.
        list.add(new SeekbarItem() {
            @Override
            public void onProgressChanged(int oldValue, int newValue) {
                logger.debug("clip count changed: {} -> {}", oldValue, newValue);
                settings.setMaxCount(newValue);
            }

            @Override
            public FloatingAction getFloatingAction() {
                return ClipboardPage.this;
            }

            @Override
            public int getCurrentValue() {
                return settings.getMaxCount();
            }

            @Override
            public CharSequence getTitle(ViewHost activity) {
                return ClipboardPage.this.getString(R.string.floatingtools_type_clip_settings_max_count);
            }

            @Override
            public int getMaxValue() {
                return 3000;
            }

            @Override
            public int getMinValue() {
                return 0;
            }

            @Override
            public int getIconColor(ViewHost host) {
                return MaterialColor.TEAL.getColor();
            }
        });
        // The hide-on-click switch is only offered when the clipboard action is enabled, so the
        // list holds one or two items.
        if (settings.isEnabled()) {
            list.add(new SwitchItemBase<Boolean>() {
                @Override
                public CharSequence getSubtitle(ViewHost host) {
                    return ClipboardPage.this.getString(R.string.floatingtools_type_clip_settings_hide_by_click);
                }

                @Override
                public Boolean isChecked(ViewHost host) {
                    return settings.isRawMode();
                }

                @Override
                public void setChecked(boolean value) {
                    // The tracking call sits in finally, so the change is tracked even when
                    // setRawMode throws.
                    try {
                        settings.setRawMode(value);
                    } finally {
                        tracker.trackEvent("Change hide by click", "hide_by_click", value);
                    }
                }

                @Override
                public int getIconUrlId(ViewHost host) {
                    return MaterialColor.RED.getColor();
                }
            });
        }
        return list;
    }

    @Override
    public boolean closeDrawerIfOpen(ClipListHost host) {
        // Looks up the DrawerLayout from the list view. Returns true only when the start drawer
        // was open and has been closed, so a caller can treat the back press as handled.
        final DrawerLayout drawer = findView(DrawerLayout.class, host.getRecyclerView());
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawers();
            return true;
        }
        return false;
    }

    @Override
    public void setMigrateClickListener(MenuItem.OnMenuItemClickListener migrateClickListener) {
        this.migrateClickListener = migrateClickListener;
    }

    @Override
    public void setupToolbar(final ClipListHost host) {
        // Building a toolbar starts from stale tags and a released adapter, so the first drawer
        // opening loads fresh tags.
        allowTagRefresh();
        adapter.destroy();

        // This new toolbar becomes the drawer header. Its back arrow asks for confirmation, and
        // once confirmed it forces a tag reload.
        final Toolbar toolbar = new Toolbar(host.getContext2());
        toolbar.setNavigationIcon(themeDelegate.getArrowBackIcon());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.show(host, new ConfirmDialog.Callback() {
                    @Override
                    public void onConfirmed() {
                        tagsStale = true;
                        refreshDrawerTags(host);
                    }
                });
            }
        });

        overlayView.attachTouchListeners(toolbar);
        themeDelegate.tintToolbar(toolbar);

        // The drawer needs the header toolbar built above. Without a current activity it is not
        // built here, and the navigation click builds it later.
        buildDrawer(host, toolbar);

        // The toolbar from getToolbar drives the main title, search and actions, while the one
        // from getToolbarMain holds sort, view mode and the list summary.
        final Toolbar mainToolbar = host.getToolbar();
        final Toolbar subToolbar = host.getToolbarMain();

        // Each state manager keeps one set of icons, clicks and menu items per state id. Items
        // registered for the default state show in normal browsing, and those for the context
        // state show while items are selected.
        final ToolbarStateManager mainState = DefaultToolbarStateManager.of(mainToolbar);
        final ToolbarStateManager subState = DefaultToolbarStateManager.of(subToolbar);
        overlayView.attachTouchListeners(mainToolbar);
        overlayView.attachTouchListeners(subToolbar);
        themeTinter.applyToolbar(null, mainToolbar);
        themeTinter.applyToolbar(null, subToolbar);

        mainState.setNavigationIconForStates(themeDelegate.getMenuIcon(), new int[]{DefaultToolbarStateManager.defaultStateId()});
        mainState.setNavigationClickForStates(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A panel set up before the activity started gets its drawer now. Opened before its
                // first layout, the new drawer reports no opening, so its tags are loaded here.
                if (getTag(host, R.id.item_drawer) == null && dialogController.getActivity() != null) {
                    buildDrawer(host, toolbar);
                    refreshDrawerTags(host);
                }
                // The drawer is read back from the host tag where buildDrawer stored it. When no
                // activity exists, no drawer exists and the click does nothing.
                final Drawer drawer = (Drawer) getTag(host, R.id.item_drawer);
                if (drawer != null) {
                    drawer.openDrawer();
                }
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});
        // The list is filtered on every keystroke as well as on submit, so the list and the match
        // highlight follow the typed text.
        mainState.addSearchForStates(new MenuItemFactory.SearchViewListenerAdapter() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                applyFilter(host, query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                applyFilter(host, newText);
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});
        mainState.addMenuItemWithAction(R.id.core_module_main_action_clear, R.string.core_module_main_action_clear, 0, 0, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                removeNonFavourites(host);
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});
        mainState.addMenuItemWithAction(R.id.core_module_main_action_settings, R.string.core_module_main_action_settings, 0, 0, new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                dialogController.showSettingsView();
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});

        // In the selection state the navigation icon becomes a clear icon that drops the
        // selection, which in turn should trigger onHidden below.
        mainState.setNavigationIconForStates(themeDelegate.getClearIcon(), new int[]{DefaultToolbarStateManager.contextStateId()});
        mainState.setNavigationClickForStates(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearSelection();
            }
        }, new int[]{DefaultToolbarStateManager.contextStateId()});
        // Copies every selected clip as one text, with entries separated by a blank line, and
        // offers an undo that restores what the clipboard held before.
        mainState.addMenuItem(R.id.core_module_main_action_copy, R.string.core_module_main_action_copy, themeDelegate.getCopyIcon(), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final String newData = joinClipTexts(adapter.getSelectedItems());
                final ClipItem clip = converter.fromText(newData);
                // Captured before setPrimaryClip so that undo can restore the old clipboard
                // content.
                final ClipData previousClip = clipboardManager.getPrimaryClip();
                final ClipData data = converter.toClipData(clip);
                clipboardManager.setPrimaryClip(data);

                taskManager.showSnackbarResourceWithAction(host.getRecyclerView(), R.string.core_module_common_toast_copied, R.string.core_module_common_button_undo, new UiHelper2.EmptySnackbarAction() {
                    @Override
                    public void onClick(View v) {
                        final ClipItem current = converter.fromClipData(previousClip);
                        // Undo restores the old clip when it existed but could not be converted,
                        // or when it converted to an item different from the copied one. Example:
                        // the old clip is "a" and "b" was copied; "a" is not equal to "b", so "a"
                        // is put back. When the old clip equals the copied item, or there was no
                        // old clip, the clipboard is left unchanged.
                        if (current == null && previousClip != null) {
                            clipboardManager.setPrimaryClip(previousClip);
                        } else if (current != null && !current.equals(clip)) {
                            clipboardManager.setPrimaryClip(previousClip);
                        }
                    }
                });
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.contextStateId()});
        mainState.addMenuItem(R.id.core_module_main_action_share, R.string.core_module_main_action_share, themeDelegate.getShareIcon(), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                final String text = joinClipTexts(adapter.getSelectedItems());
                // The overlay is hidden first and the share intent starts only in onHide. The text
                // is joined before hiding, while the selection is still known.
                dialogController.hideOverlay(ClipboardPage.this, new FloatingPresenter.HideCallback() {
                    @Override
                    public void onHide() {
                        IntentUtils.shareText(appContext, text);
                    }

                    @Override
                    public boolean shouldMoveTaskToBack() {
                        return false;
                    }
                });
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.contextStateId()});
        mainState.addMenuItem(R.id.core_module_main_action_delete, R.string.core_module_main_action_delete, themeDelegate.getDeleteIcon(), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The selection is copied into its own list, because the removal runs later, after
                // the confirm dialog, while clearSelection below runs right away.
                final ArrayList<ClipItem> items = new ArrayList<>(adapter.getSelectedItems());
                removeSelected(host, items);
                adapter.clearSelection();
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.contextStateId()});

        final SwitchCompat toggle = host.getSwitchView();
        // The switch is checked when clip tracking is on, which is the inverse of the stored
        // autoCleanup flag.
        toggle.setChecked(!settings.isAutoCleanup());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                final int stringId = isChecked ? R.string.floatingtools_type_clip_toogle_enabled : R.string.floatingtools_type_clip_toogle_disabled;
                // The inverse is stored and saved at once, so onPrimaryClipChanged sees the new
                // value on the next clipboard change.
                settings.setAutoCleanup(!isChecked);
                settings.saveSettings();
                taskManager.showSnackbarResource(host.getRecyclerView(), stringId);
                tracker.trackEvent("Disable tracking of buffer", "disabled", !isChecked);
            }
        });
        themeDelegate.tintSwitch(toggle);

        subState.setNavigationIconForStates(themeDelegate.getSortIcon(), new int[]{DefaultToolbarStateManager.defaultStateId()});
        subState.setNavigationClickForStates(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort button registers an observer for this group. onSort hands the adapter
                // to the sort callback, onSelect opens the sort options in a modal, and onHide
                // brings back the default overflow.
                sortModeCallback.setSortObserver(SortGroups.CLIPBOARD, new SortModeCallback.SortModeObserver<ClipItem>() {
                    @Override
                    public void onSort(Comparator<ClipItem> cmp) {
                        sortModeCallback.setSortItemsFromAdapter(SortGroups.CLIPBOARD, adapter);
                    }

                    @Override
                    public void onSelect(TransitionCallback cb) {
                        final ModalTransition t = new ModalTransition(cb) {
                            @Override
                            public void onBackdropClicked(ModalView modalView) {
                                dialogController.showDefaultOverflow(ClipboardPage.this);
                            }

                            @Override
                            public Point getContentSize() {
                                final Point size = dialogController.getFloatingActionSize();
                                // Compound division by a double truncates back to int. Example: a
                                // 1000 x 1200 action size gives 769 x 800 (1000 / 1.3 = 769.2 and
                                // 1200 / 1.5 = 800).
                                size.x /= 1.3;
                                size.y /= 1.5;
                                return size;
                            }
                        };
                        dialogController.showOverflowView(ClipboardPage.this, t);
                    }

                    @Override
                    public void onHide() {
                        dialogController.showDefaultOverflow(ClipboardPage.this);
                    }
                });
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});

        // The migrate item is added only on devices that ScreenUtils does not report as modern.
        if (!ScreenUtils.isModernDevice()) {
            subState.addMenuItem(R.id.core_module_main_action_migrate, R.string.core_module_main_action_migrate, R.drawable.ic_backup_24dp, new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(final MenuItem clickedItem) {
                    if (migrateClickListener != null) {
                        // The panel is hidden with an animation before the migrate listener runs,
                        // and the task is not moved to the back.
                        overlayView.animateHide(new FloatingPresenter.HideCallback() {
                            @Override
                            public void onHide() {
                                migrateClickListener.onMenuItemClick(clickedItem);
                            }

                            @Override
                            public boolean shouldMoveTaskToBack() {
                                return false;
                            }
                        });
                    }
                    return true;
                }
            }, new int[]{DefaultToolbarStateManager.defaultStateId()});
        }

        // The icon shows the current view mode. Each click moves to the next mode, tracks it, and
        // refilters with an empty query, which drops any search text from the filter.
        subState.addMenuItem(R.id.core_module_main_action_favorite, R.string.core_module_main_action_favorite, adapter.getFilterMode().getIconRes(), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem clickedItem) {
                toggleViewMode(host, clickedItem, true);
                tracker.trackEvent("Change clip list view mode", "view_mode", adapter.getFilterMode().name());
                applyFilter(host, "");
                return true;
            }
        }, new int[]{DefaultToolbarStateManager.defaultStateId()});

        subState.setNavigationIconForStates(themeDelegate.getSelectAllIcon(), new int[]{DefaultToolbarStateManager.contextStateId()});
        subState.setNavigationClickForStates(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAll();
            }
        }, new int[]{DefaultToolbarStateManager.contextStateId()});

        final RecyclerView view = host.getRecyclerView();
        adapter.setItemPresenter(new DefaultItemPresenter<ClipItem, ClipListItemView>() {
            @Override
            public void bindList(FilterableItems<ClipItem> items, final ClipListItemView holderView) {
                holderView.addDrag(SwipeLayout.DragEdge.Left, holderView.contentContainer);
                holderView.addDrag(SwipeLayout.DragEdge.Right, holderView.contentContainer);
                holderView.contentContainer.setBackgroundColor(settings.getAccentColor().getLightColor());
                holderView.pinnedIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's current item is read at click time, so a recycled row acts on
                        // whatever item it shows now.
                        final ClipItem item = holderView.item;
                        // Flips the pin, redraws the row, and saves the change. The tracking call
                        // in finally reports the pin state even if saving fails.
                        try {
                            item.setPinned(!item.isPinned());
                            holderView.bindItem(item);
                            clipActions.refreshItem(item);
                        } finally {
                            tracker.trackEvent("Pin clip item", "pinned", item.isPinned());
                        }
                    }
                });

                holderView.editIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipActions.editItem(holderView.item);
                        // Editing can change tags, so the drawer reloads them on the next opening.
                        allowTagRefresh();
                    }
                });

                holderView.shareIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogController.hideOverlay(ClipboardPage.this, new FloatingPresenter.HideCallback() {
                            @Override
                            public void onHide() {
                                IntentUtils.shareText(appContext, holderView.item.getData());
                            }

                            @Override
                            public boolean shouldMoveTaskToBack() {
                                return false;
                            }
                        });
                    }
                });
                holderView.removeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The swipe is closed without animation before the item is removed, and
                        // forceLayout then asks for a new layout of the row.
                        holderView.close(false);
                        removeItemWithUndo(host, holderView.item);
                        holderView.forceLayout();
                    }
                });
            }


            @Override
            public void bind(final ClipItem item, final ClipListItemView holder) {
                final ClipData previousClip = clipboardManager.getPrimaryClip();
                final ClipData newClip = converter.toClipData(item);

                // In raw mode the panel hides first, the clip is copied in onHide, and the task
                // moves to the back. Otherwise the clip is copied at once and a snackbar offers
                // undo, using the same restore rule as the toolbar copy.
                if (settings.isRawMode()) {
                    overlayView.animateHide(new FloatingPresenter.HideCallback() {
                        @Override
                        public void onHide() {
                            clipboardManager.setPrimaryClip(newClip);
                            showMessageRes(R.string.core_module_common_toast_copied);

                        }

                        @Override
                        public boolean shouldMoveTaskToBack() {
                            return true;
                        }
                    });
                } else {
                    clipboardManager.setPrimaryClip(newClip);
                    taskManager.showSnackbarResourceWithAction(host.getRecyclerView(), R.string.core_module_common_toast_copied, R.string.core_module_common_button_undo, new UiHelper2.EmptySnackbarAction() {
                        @Override
                        public void onClick(View v) {
                            final ClipItem current = converter.fromClipData(previousClip);
                            if (current == null && previousClip != null) {
                                clipboardManager.setPrimaryClip(previousClip);
                            } else if (current != null && !current.equals(item)) {
                                clipboardManager.setPrimaryClip(previousClip);
                            }
                        }
                    });
                }
            }

            @Override
            public View getView(ClipListItemView holder) {
                return holder.rootView;
            }

            @Override
            public ClipItem getItemKey(ClipListItemView holder) {
                return holder.item;
            }

            @Override
            public void bindSelected(final ClipItem item, final ClipListItemView holder, boolean selected) {
                // While something is selected, the main toolbar title shows the count, for example
                // "3" for three selected rows. The row background is dark primary when selected
                // and transparent otherwise.
                final Set<ClipItem> selectedItems = adapter.getSelectedItems();
                if (!selectedItems.isEmpty()) {
                    mainToolbar.setTitle(String.valueOf(selectedItems.size()));
                }

                holder.setBackgroundColor(selected ? settings.getPrimaryColor().getDarkColor() : Color.TRANSPARENT);
            }

            @Override
            public void onShown() {
                // Both toolbars switch to the selection state together and the summary is
                // refreshed; onHidden reverses this in the opposite order.
                mainState.setState(DefaultToolbarStateManager.contextStateId());
                subState.setState(DefaultToolbarStateManager.contextStateId());
                updateSubHeader(host);
            }

            @Override
            public void onHidden() {
                subState.setState(DefaultToolbarStateManager.defaultStateId());
                mainState.setState(DefaultToolbarStateManager.defaultStateId());
                updateSubHeader(host);
            }

            @Override
            public boolean isSelectable() {
                return true;
            }
        });
        // The adapter is set only after the presenter is in place, so the first binding already
        // uses it.
        view.setAdapter(adapter);

        mainState.setState(DefaultToolbarStateManager.defaultStateId());
        subState.setState(DefaultToolbarStateManager.defaultStateId());
        // Both toolbars start in the default state, and onResume loads the clips if the module is
        // active.
        onResume(host);
    }

    @Override
    public void onResume(ClipListHost host) {
        // Nothing is tinted or loaded while inactive. onPause deactivates the module, so a paused
        // page ignores resume calls until it is activated again.
        if (isActive()) {
            logger.debug("resume: {}", host);
            themeDelegate.tintView(host.getContentArea());
            themeDelegate.tintSwitch(host.getSwitchView());
            themeDelegate.tintRecyclerView(host.getRecyclerView());
            // An empty tag filter loads clips across all tags.
            loadClips(host, "");
        }
    }

    @Override
    public void onPause(ClipListHost host) {
        deactivate();
    }

    @Override
    public void resetSettings() {
        settings.reset();
    }

    @Override
    public void attachView(ClipListItemView view) {
        // Every row gets the full width and the theme's large item height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) themeDelegate.getItemHeightLarge()));
    }

    @Override
    public void bindItem(ClipItem item, ClipListItemView holder) {
        String text = item.getData();
        final int color;
        final int resId;
        // Pinned items show an orange filled star and the others a light gray outlined star.
        if (item.isPinned()) {
            color = getPinnedColor();
            resId = themeDelegate.getStarIcon();
        } else {
            color = Color.LTGRAY;
            resId = themeDelegate.getStarBorderIcon();
        }

        // Resetting to 0 first means the following setImageResource is never a call with the same
        // id as before.
        holder.pinnedIcon.setImageResource(0);
        holder.pinnedIcon.setColorFilter(color);
        holder.pinnedIcon.setImageResource(resId);

        // Shows the last update as a relative time, with a finest unit of one hour.
        final CharSequence title = DateUtils.getRelativeTimeSpanString(item.getUpdatedAt().getTime(), System.currentTimeMillis(), DateUtils.HOUR_IN_MILLIS);
        holder.updatedView.setText(title);
        // The counter view shows the use count.
        holder.counterView.setText(String.valueOf(item.getCopyCount()));

        final CharSequence filter = adapter.getFilterText();
        // With no filter text the plain text is shown. Otherwise the first case-insensitive match
        // is highlighted in the accent color.
        if (FormatUtils.isEmpty(filter)) {
            holder.textView.setText(text);
            return;
        }

        final Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
        // Only the first occurrence is marked. Example: the text "Hello World" with the filter
        // "wor" gives index 6, so characters 6 to 9 ("Wor") get the background span.
        final int indexOf = text.toLowerCase().indexOf(filter.toString().toLowerCase());
        if (indexOf >= 0) {
            spannable.setSpan(new BackgroundColorSpan(settings.getAccentColor().getColor()), indexOf, indexOf + filter.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.textView.setText(spannable);
        } else {
            holder.textView.setText(text);
        }
    }

    /**
     * Loads the stored clips for a tag, sorts them, replaces the adapter contents, refreshes the
     * filter and summary, and updates the notification.
     */
    private void loadClips(final ClipListHost host, final String tag) {
        final LoadClipsRequest request = new LoadClipsRequest();
        request.setTagFilter(tag);

        dispatch(host, request, new TaskCallback<LoadClipsRequest, LoadClipsResponse>() {
            @Override
            public void onResult(ViewHost viewHost, LoadClipsRequest data, LoadClipsResponse result) {
                final String externalId;
                final List<ClipItem> clips = result.getClips();
                sortModeCallback.setSortItems(SortGroups.CLIPBOARD, clips);
                logger.debug("loaded: {}", clips);

                // externalId is set only when the first loaded clip has the same text as the
                // current system clipboard. Example: clipboard "abc" and first clip "abc" give
                // "abc"; an empty list, a null first item or any mismatch gives null.
                if (clips == null || clips.size() == 0) {
                    externalId = null;
                } else {
                    final ClipItem first = clips.get(0);
                    if (first != null) {
                        final ClipData clipData = clipboardManager.getPrimaryClip();
                        final ClipItem item = converter.fromClipData(clipData);

                        if (item != null && item.getData().equals(first.getData())) {
                            externalId = first.getData();
                        } else {
                            externalId = null;
                        }
                    } else {
                        externalId = null;
                    }
                }

                // Sorting happens before the items reach the adapter, so the list shows them in
                // the chosen sort order.
                adapter.setItemsWithOptions(clips, true, false);
                applyFilter(host, "");
                dialogController.showNotification(ClipboardPage.this, externalId, null);
            }
        });
    }

    private void applyFilter(final ClipListHost host, final CharSequence filter) {
        // The filter is lowercased once here, and onFilterComplete updates the summary. When host
        // is null, the summary step returns without effect.
        final String filterText = FormatUtils.toLowerCase(filter.toString());
        adapter.filter(filterText, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                updateSubHeader(host);
            }
        });

    }

    /**
     * After confirmation, removes all unpinned clips through a task and replaces the list with the
     * clips the task returns.
     */
    private void removeNonFavourites(final ClipListHost host) {
        showRemoveDialog(getString(R.string.floatingtools_remove_not_favourite), false, new UiHelper2.EmptyResultCallbacks() {
            @Override
            public void onCleared(ViewHost viewHost) {
                final RemoveUnpinnedRequest request = new RemoveUnpinnedRequest();
                dispatch(host, request, new TaskCallback<RemoveUnpinnedRequest, RemoveUnpinnedResponse>() {
                    @Override
                    public void onResult(ViewHost resultHost, RemoveUnpinnedRequest data, RemoveUnpinnedResponse result) {
                        // The finally block marks the tags stale and restores the default overflow
                        // even if updating the list throws.
                        try {
                            final List<ClipItem> clips = result.getClips();
                            sortModeCallback.setSortItems(SortGroups.CLIPBOARD, clips);
                            adapter.setItemsWithOptions(clips, true, false);
                            applyFilter(host, "");
                        } finally {
                            allowTagRefresh();
                            dialogController.showDefaultOverflow(ClipboardPage.this);
                        }
                    }
                });
            }
        });
    }

    /**
     * After confirmation, deletes the given clips through a task. Only clips the result reports
     * are removed from the adapter, so anything the task did not return stays visible.
     */
    private void removeSelected(final ClipListHost host, final List<ClipItem> items) {
        showRemoveDialog(getString(R.string.floatingtools_remove_selected), false, new UiHelper2.EmptyResultCallbacks() {
            @Override
            public void onCleared(ViewHost viewHost) {
                final ClipListHolder data = new ClipListHolder();
                data.setClips(items);
                dispatch(host, data, new TaskCallback<ClipListHolder, RemoveTagDataResult>() {
                    @Override
                    public void onResult(ViewHost resultHost, ClipListHolder data, RemoveTagDataResult result) {
                        try {
                            for (ClipItem item : result.getClips()) {
                                adapter.removeItem(item);
                            }

                            updateSubHeader(host);
                        } finally {
                            allowTagRefresh();
                            dialogController.showDefaultOverflow(ClipboardPage.this);
                        }
                    }
                });
            }
        });
    }

    private void removeItemWithUndo(final ClipListHost host, final ClipItem item) {
        // The total and the item's index are recorded before removal, so an undo can work out
        // where to put the item back.
        final int totalBefore = adapter.getItemCount();
        final int index = adapter.getItems().indexOf(item);

        // The row disappears at once, but the stored clip is deleted only when the snackbar goes
        // away.
        adapter.removeItem(item);
        taskManager.showSnackbarResourceWithAction(host.getRecyclerView(), R.string.core_module_common_toast_removed, R.string.core_module_common_button_undo, new UiHelper2.EmptySnackbarAction() {
            @Override
            public void onDetached(View view) {
                // If undo has put the item back, it is found here and nothing is deleted. A
                // missing item (index -1) is deleted through a task.
                final int indexOf = adapter.getItems().indexOf(item);
                if (indexOf == -1) {
                    final ClipListHolder data = new ClipListHolder();
                    data.setClips(Collections.singletonList(item));
                    dispatch(host, data, new TaskCallback<ClipListHolder, RemoveTagDataResult>() {
                        @Override
                        public void onResult(ViewHost viewHost, ClipListHolder data, RemoveTagDataResult result) {
                            for (ClipItem item : result.getClips()) {
                                adapter.removeItem(item);
                            }
                            allowTagRefresh();
                            updateSubHeader(host);
                        }

                        @Override
                        public void onResult(ViewHost viewHost, ClipListHolder data, RemoveTagDataResult result, List<ValidationError> errors) {
                            taskManager.showSnackbarMessage(host.getRecyclerView(), String.valueOf(errors));
                        }
                    });
                }
            }

            @Override
            public void onClick(View v) {
                // The insert index is moved back by the number of rows that disappeared since,
                // then offset by one. Example: total 10 and index 4 before; if the list now holds
                // 9, then removed = 1 and newIndex = 4 - 1 + 1 = 4, the original slot. If another
                // row was also removed (8 left), newIndex = 3.
                final int currentTotal = adapter.getItemCount();
                final int removed = totalBefore - currentTotal;
                final int newIndex = index - removed + 1;

                adapter.addItem(item, newIndex);
            }
        });
    }

    private void toggleViewMode(final ClipListHost host, final MenuItem item, boolean showMessage) {
        // Moves the adapter to the next view mode and updates the menu icon to match. When
        // showMessage is true, the mode's title is also shown in a snackbar.
        final ClipMode mode = adapter.getFilterMode().nextMode();
        item.setIcon(mode.getIconRes());
        adapter.setFilterMode(mode);

        if (showMessage) {
            taskManager.showSnackbarResource(host.getRecyclerView(), mode.getTitleRes());
        }
    }

    private int getPinnedColor() {
        return MaterialColor.ORANGE.getColor();
    }

    private void updateSubHeader(final ClipListHost host) {
        // A null host comes from the clipboard listener path, which has no view to update.
        if (host == null) {
            return;
        }

        logger.debug("update subHeader: {}", host);
        final Toolbar subToolbar = host.getToolbarMain();

        // The main title pairs the stored count with the configured maximum. The subtitle pairs
        // the visible count with the stored count.
        final int maxItems = settings.getMaxCount();
        // Example: a limit of 500, 120 unique stored clips and 30 rows currently shown give a
        // title formatted from (120, 500) and a subtitle formatted from (30, 120).
        final int selectedItemCount = adapter.getUniqueCount();
        final int totalItemCount = adapter.getItemCount();

        final String mainTitle = getString(R.string.floatingtools_type_clip_list_summary_used, selectedItemCount, maxItems);
        final String subTitle = getString(R.string.floatingtools_type_clip_list_summary_shown, totalItemCount, selectedItemCount);

        subToolbar.setSubtitle(subTitle);
        subToolbar.setTitle(mainTitle);
        logger.debug("updated subHeader: {}", host);
    }

    /**
     * Joins item texts in iteration order with a blank line between entries and none at the end.
     * Example: "a", "b", "c" give "a\n\nb\n\nc"; an empty collection gives "".
     */
    private String joinClipTexts(Collection<ClipItem> items) {
        final StringBuilder textToCopy = new StringBuilder();
        final int size = items.size();
        int i = 0;

        for (ClipItem item : items) {
            textToCopy.append(item.getData());
            i++;
            if (i < size) {
                textToCopy.append('\n');
                textToCopy.append('\n');
            }
        }

        return textToCopy.toString();
    }

    /**
     * Builds the tag drawer, whose toolbar is the given header, when an activity is current.
     */
    private void buildDrawer(final ClipListHost host, final Toolbar toolbar) {
        final Activity activity = dialogController.getActivity();
        // The drawer library needs an activity: the panel over other apps has no tag drawer.
        if (activity != null) {
            final DrawerBuilder builder = new DrawerBuilder();
            builder.withActivity(activity);
            builder.withRootView(host.getRootLayout());
            builder.withOnDrawerListener(new Drawer.OnDrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Tags are reloaded only when the start drawer is really open. The header is
                    // tinted again first, and the reload itself does nothing unless the tags are
                    // stale.
                    final DrawerLayout drawer = findView(DrawerLayout.class, drawerView);
                    if (drawer.isDrawerOpen(Gravity.START)) {
                        themeDelegate.tintToolbar(toolbar);
                        refreshDrawerTags(host);
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {
                }
            });
            builder.withHeader(toolbar);

            Drawer drawer = builder.build();
            // The drawer is stored as a view tag on the host, and refreshDrawerTags and the
            // navigation click read it back from there.
            setTag(host, R.id.item_drawer, drawer);
        }
    }

    /**
     * Reloads the tag list into the drawer through a task, rebuilds all drawer items, and clears
     * tagsStale once the result has arrived.
     */
    private void refreshDrawerTags(final ClipListHost host) {
        // tags was not changed, nothing to do
        if (!tagsStale) {
            return;
        }

        final Drawer drawer = (Drawer) getTag(host, R.id.item_drawer);

        // The tag bound in the adapter is reselected right away, before the reload finishes.
        if (adapter.getDrawerItem() != null) {
            drawer.setSelection(adapter.getDrawerItem());
        }

        themeDelegate.tintToolbar((Toolbar) drawer.getHeader());
        final Drawer.OnDrawerItemClickListener tagClickListener = new Drawer.OnDrawerItemClickListener() {
            @Override
            public boolean onItemClick(View view, int position, IDrawerItem item) {
                // Clicking a tag binds it to the adapter as the active filter, collapses the
                // floating button, and refilters. Returning false leaves the drawer library's own
                // click handling in place.
                adapter.bindDrawerItem(item);
                ((ExpandableActionButton) host.getFab()).collapse();
                applyFilter(host, "");

                return false;
            }
        };

        final TagFilterRequest request = new TagFilterRequest();
        dispatch(host, request, new TaskCallback<TagFilterRequest, TagFilterResponse>() {
            @Override
            public void onResult(ViewHost viewHost, TagFilterRequest data, TagFilterResponse result) {
                final List<TagFilter> tags = result.getTags();
                final List items = new ArrayList<>(tags.size());

                // The first two entries come from the result's first and second tags and use the
                // primary color. The divider and then one entry per tag follow, in accent color.
                final IDrawerItem all = ((PrimaryDrawerItem) ((PrimaryDrawerItem) new ClipTagItem(result.getFirstTag())
                        .withIcon(FontAwesome.Icon.faw_tags))
                        .withOnDrawerItemClickListener(tagClickListener))
                        .withBadgeStyle(new BadgeStyle().withColor(settings.getPrimaryColor().getLightColor()).withTextColor(Color.WHITE));
                items.add(all);
                final IDrawerItem uncategorized = ((PrimaryDrawerItem) ((PrimaryDrawerItem) new ClipTagItem(result.getSecondTag())
                        .withIcon(FontAwesome.Icon.faw_tags))
                        .withOnDrawerItemClickListener(tagClickListener))
                        .withBadgeStyle(new BadgeStyle().withColor(settings.getPrimaryColor().getLightColor()).withTextColor(Color.WHITE));
                items.add(uncategorized);
                items.add(new DividerDrawerItem());

                for (final TagFilter tag : tags) {
                    final IDrawerItem item = ((PrimaryDrawerItem) ((PrimaryDrawerItem) new ClipTagItem(tag)
                            .withIcon(FontAwesome.Icon.faw_tag))
                            .withOnDrawerItemClickListener(tagClickListener))
                            .withBadgeStyle(new BadgeStyle().withColor(settings.getAccentColor().getLightColor()).withTextColor(Color.WHITE));
                    items.add(item);
                }

                final Drawer drawer = (Drawer) getTag(host, R.id.item_drawer);
                drawer.setItems(items);
                // If no tag is bound yet, the first entry becomes the default selection, so the
                // drawer always shows a selected item.
                if (adapter.getDrawerItem() == null) {
                    adapter.bindDrawerItem(all);
                }
                drawer.setSelection(adapter.getDrawerItem());
                // The flag is cleared only here, after a result arrives, so a failed load leaves
                // the tags marked for another attempt.
                tagsStale = false;
            }
        });

    }

    private void allowTagRefresh() {
        tagsStale = true;
    }

    @Override
    public String getName() {
        return "CLIPBOARD";
    }

    /**
     * Drawer entry for one tag. It shows the tag's clip count as a badge, uses the tag id as its
     * identifier, and carries the tag itself.
     */
    static final class ClipTagItem extends PrimaryDrawerItem {
        private final TagFilter tag;

        private ClipTagItem(TagFilter tag) {
            this.tag = tag;
            withBadge(new StringHolder(String.valueOf(tag.getClipCount())));
            withIdentifier(tag.getId());
            withName(tag.getTitle());
            withTag(tag);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            if (!super.equals(o)) return false;

            ClipTagItem that = (ClipTagItem) o;

            return tag != null ? tag.equals(that.tag) : that.tag == null;

        }

        @Override
        public int hashCode() {
            int result = super.hashCode();
            // Mixes in the tag's hash with the factor 31, using 0 for a null tag, to stay
            // consistent with equals.
            result = 31 * result + (tag != null ? tag.hashCode() : 0);
            return result;
        }
    }
}
