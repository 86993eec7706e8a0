/*
 * Binds list items to their row views through paired visitor methods. Each single-argument
 * visit(view) applies fixed styling and a height from themeDelegate to one row kind. Each
 * visit(item, view) fills a row with one item's texts, icon, divider and selection background.
 * build wraps a list of items in an ItemAdapter whose presenter hands every binding to the item's
 * own bindTo. themeDelegate, colorPalette and appContext must all be assigned before any visit or
 * build runs, as AppItemBinder does.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import java.util.List;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewActionItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewBaseItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewDividerItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewHeaderItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewIconTitleItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSimpleItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSwitchSettingsItem;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewTextSettingsItem;

/**
 * Binds all the items to their different views.<br>
 *  Use {@link AppItemBinder#getInstance(android.content.Context)} to get instance of ItemBinder.
 */
public class ItemBinder extends BasePresenter implements ItemVisitor, ItemBuilder {

    /**
     * Used only by the divider bind, to trace item and view pairs at debug level.
     */
    private static final Logger LOG = LoggerFactory.getLogger(ItemBinder.class);

    /**
     * Package-private so AppItemBinder.initServices can assign it; it draws icon backgrounds and
     * seek bar colors, and stays null until assigned.
     */
    ColorPaletteCallbacks colorPalette;

    //////////////////////////////////////
    ///// BASE handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewBaseItem view) {
        // One-time styling of a base row: the text takes the theme's divider color, and the row
        // height is the toolbar height cast to int, so 56.75 becomes 56.
        view.textView.setTextColor(themeDelegate.getDividerColor());
        int height = (int) themeDelegate.getToolbarHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void visit(ItemDescriptor item, RecyclerViewBaseItem view) {
        // Both texts are set before the icon check, so they update even for items that have no
        // icon.
        view.textView.setText(item.getTitle(view));
        view.titleView.setText(item.getSubtitle(view));

        int res = item.getIconRes(view);

        // An icon resource of 0 means no icon. The icon is hidden and the method returns here, so
        // divider visibility and selection background are applied only to items that have an icon.
        if (res == 0) {
            ViewUtils.hide(view.icon);
            return;
        }
        ViewUtils.show(view.icon);
        int urlId = item.getIconUrlId(view);
        colorPalette.applyBackground(urlId, view.icon);

        // The resource is set after applyBackground, so the view holds res when this method
        // returns.
        view.icon.setImageResource(res);
        // The divider is visible exactly when the item reports ripple enabled; the base item
        // classes shown return true.
        ViewUtils.setVisible(item.isRippleEnabled(), new View[]{view.getDividerView()});

        // Only selectable items touch the background: a selected item gets its own color, and an
        // unselected one gets 0, which is a fully transparent color int. Non-selectable rows keep
        // whatever background they already had.
        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// SWITCH handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewSwitchSettingsItem view) {
        // Switch rows take the toolbar height, truncated to int.
        int height = (int) themeDelegate.getToolbarHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void visit(SwitchItem item, RecyclerViewSwitchSettingsItem view) {
        // The switch is tinted by themeDelegate on each bind, before its checked state is
        // restored.
        themeDelegate.tintSwitch(view.switchView);

        view.switchView.setOnCheckedChangeListener(null); //so that restoring the state doesn't notify the old listener
        // isChecked returns a Boolean that is unboxed for setChecked, so a null from the item
        // throws NullPointerException; items must return true or false.
        view.switchView.setChecked(item.isChecked(view));
        // The new listener writes to view.getSwitchItem() at the moment of the toggle, not to the
        // item passed in, so it reaches whichever item the row holds when the user flips it.
        view.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                view.getSwitchItem().setChecked(isChecked);
            }
        });

        // Only the subtitle is shown; the title is not read for switch rows, and SwitchItemBase
        // returns null for it.
        view.titleView.setText(item.getSubtitle(view));
        int res = item.getIconRes(view);

        // As in the base row, a zero icon resource hides the icon and returns before the selection
        // background is applied.
        if (res == 0) {
            ViewUtils.hide(view.icon);
            return;
        }
        ViewUtils.show(view.icon);
        int urlId = item.getIconUrlId(view);
        colorPalette.applyBackground(urlId, view.icon);
        view.icon.setImageResource(res);

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// SEEK BAR handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewSeekbarSettingsItem view) {
        // Seek bar rows use the large item height. The row itself is made non-clickable here, and
        // again in the bindList of build.
        int height = (int) themeDelegate.getItemHeightLarge();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setClickable(false);

        // The listener is installed once per row view and looks up view.getSeekbarListener() on
        // every event, so binding a new item does not need to replace it.
        view.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user-driven changes are forwarded. The setProgress call in the item bind
                // arrives with fromUser false, so restoring a value is not reported as a change.
                if (fromUser) {
                    view.getSeekbarListener().onProgressChanged(view, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Start and stop report the row view together with the seek bar's progress at that
                // moment.
                view.getSeekbarListener().onStartTrackingTouch(view, seekBar.getProgress());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                view.getSeekbarListener().onStopTrackingTouch(view, seekBar.getProgress());
            }
        });
    }

    @Override
    public void visit(RestrictionFilter.Restriction item, RecyclerViewSeekbarSettingsItem view) {
        int leftColor;
        int rightColor;
        int urlId;
        int res;

        // The track colors are reapplied from the item's left and right colors on every bind.
        urlId = item.getIconUrlId(view);
        leftColor = item.getLeftColor(view);
        rightColor = item.getRightColor(view);
        colorPalette.applySeekBar(leftColor, rightColor, view.seekBar);

        res = item.getIconRes(view);
        // Unlike the other binds, a missing icon does not end the method: the icon is hidden, and
        // the seek bar, subtitle and selection background are still set.
        if (res != 0) {
            ViewUtils.show(view.icon);
            colorPalette.applyBackground(urlId, view.icon);
            view.icon.setImageResource(res);
        } else {
            ViewUtils.hide(view.icon);
        }
        // Max is set before progress because the seek bar clamps progress to its current max. With
        // an old max of 100, setting progress 150 first would store 100, and the later max of 200
        // would not restore it.
        view.seekBar.setMax(item.getMax(view));
        view.seekBar.setProgress(item.getProgress(view));

        view.titleView.setText(item.getSubtitle(view));

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// DIVIDER handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewDividerItem view) {

    }

    /**
     * Implementations can override it to fill data.
     */
    @Override
    public void visit(RestrictionFilter.Restriction item, RecyclerViewDividerItem view) {
        // Divider rows show no item data; the bind only logs the pair.
        LOG.debug("bind divider: {} -> {}", item, view);
    }

    //////////////////////////////////////
    ///// HEADER handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewHeaderItem view) {

    }

    /**
     * Implementations can override it to fill data.
     */
    @Override
    public void visit(HeaderItemDescriptor item, RecyclerViewHeaderItem view) {
        // Header text uses the item's color, a bold default typeface and all caps, and shows the
        // item's subtitle.
        view.titleView.setTextColor(item.getTextColor(view));
        view.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        view.titleView.setAllCaps(true);
        view.titleView.setText(item.getSubtitle(view));

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// ACTION handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewActionItem view) {
        // Action rows color the summary with the theme's divider color and take the toolbar
        // height.
        view.summaryView.setTextColor(themeDelegate.getDividerColor());
        int toolbarHeight = (int) themeDelegate.getToolbarHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toolbarHeight));
    }

    @Override
    public void visit(ActionItem item, RecyclerViewActionItem view) {
        // The subtitle fills titleView and the title fills summaryView.
        view.titleView.setText(item.getSubtitle(view));
        view.summaryView.setText(item.getTitle(view));

        int res = item.getIconRes(view);

        // A zero icon resource hides the icon and returns, skipping the divider and the selection
        // background.
        if (res == 0) {
            ViewUtils.hide(view.icon);
            return;
        }
        ViewUtils.show(view.icon);
        int urlId = item.getIconUrlId(view);
        colorPalette.applyBackground(urlId, view.icon);

        view.icon.setImageResource(res);
        ViewUtils.setVisible(item.isRippleEnabled(), new View[]{view.getDividerView()});

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// ICON_TITLE handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewIconTitleItem view) {
        int height = (int) themeDelegate.getToolbarHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void visit(RestrictionFilter.Restriction item, RecyclerViewIconTitleItem view) {
        view.titleView.setText(item.getSubtitle(view));
        int res = item.getIconRes(view);
        if (res == 0) {
            ViewUtils.hide(view.icon);
            return;
        }
        ViewUtils.show(view.icon);
        int urlId = item.getIconUrlId(view);
        // The item's icon color tints the image through a color filter on the icon view.
        int color = item.getIconColor(view);
        colorPalette.applyBackground(urlId, view.icon);

        view.icon.setColorFilter(color);
        view.icon.setImageResource(res);
        ViewUtils.setVisible(item.isRippleEnabled(), new View[]{view.getDividerView()});

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// TITLE handling
    /////////////////////////////////////
    ///
    @Override
    public void visit(RecyclerViewSimpleItem view) {
        // Simple rows have no fixed height. Existing layout params are reused, which keeps their
        // class and any other fields set by the parent, and only width and height change, to full
        // width and wrap content. New params are made only when the view has none.
        view.summaryView.setTextColor(themeDelegate.getDividerColor());
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void visit(RestrictionFilter.Restriction item, RecyclerViewSimpleItem view) {
        // No icon is handled here; the selection background and divider visibility are always
        // applied.
        view.titleView.setText(item.getSubtitle(view));
        view.summaryView.setText(item.getTitle(view));
        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
        ViewUtils.setVisible(item.isRippleEnabled(), new View[]{view.getDividerView()});
    }

    ////////////////////////////////////
    ///// SETTINGS handling
    /////////////////////////////////////

    @Override
    public void visit(RecyclerViewTextSettingsItem view) {
        // Title and summary both take the theme's divider color, and the row uses the large item
        // height.
        view.title.setTextColor(themeDelegate.getDividerColor());
        view.summary.setTextColor(themeDelegate.getDividerColor());
        int height = (int) themeDelegate.getItemHeightLarge();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
    }

    @Override
    public void visit(RestrictionFilter.Restriction item, RecyclerViewTextSettingsItem view) {
        // Title, subtitle and summary each fill their own view; the icon goes in view.image.
        view.title.setText(item.getTitle(view));
        view.subtitle.setText(item.getSubtitle(view));
        view.summary.setText(item.getSummary(view));

        int res = item.getIconRes(view);
        // A zero resource hides the image and returns before the selection background is applied.
        if (res == 0) {
            ViewUtils.hide(view.image);
            return;
        }
        ViewUtils.show(view.image);
        int urlId = item.getIconUrlId(view);
        colorPalette.applyBackground(urlId, view.image);
        view.image.setImageResource(res);

        if (item.isSelectable()) {
            view.setBackgroundColor(item.isSelected() ? item.getBackgroundColor(view) : 0);
        }
    }

    //////////////////////////////////////
    ///// Main usage => binding
    /////////////////////////////////////
    ///
    @Override
    public ItemAdapter build(List<Item> items) {
        // Each call makes a new adapter, built with the inherited appContext.
        ItemAdapter adapter = ItemAdapter.create(appContext);
        adapter.setItemPresenter(new DefaultItemPresenter<Item, PagedDataSource<Item>>() {

            @Override
            public void bindList(FilterableItems<Item> items, PagedDataSource<Item> holder) {
                // Each list bind passes the holder's loader to themeDelegate.applyRipple.
                themeDelegate.applyRipple(holder.getLoader());
                // SelectionAdapter has made the row clickable just before; seek bar rows stay
                // non-clickable as visit(RecyclerViewSeekbarSettingsItem) set them.
                if (holder instanceof RecyclerViewSeekbarSettingsItem) {
                    // Both click and long click are switched off, so only the seek bar inside the
                    // row reacts.
                    holder.getView().setClickable(false);
                    holder.getView().setLongClickable(false);
                }
            }

            @Override
            public Item getItemKey(PagedDataSource<Item> holder) {
                // The holder's current item serves as its key.
                return holder.getItem();
            }

            @Override
            public void bind(Item item, PagedDataSource<Item> view) {
                // Content binding is left to the item, whose bindTo receives the adapter and the
                // row; BaseItem's default does nothing.
                item.bindTo(adapter, view);
            }
        });
        adapter.setItems(items);
        return adapter;
    }
}
