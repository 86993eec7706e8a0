/*
 * Lists the row kinds for ItemAdapter and builds each kind's row view. A constant's ordinal is the
 * adapter's view type, and createHolderForType turns it back with values()[viewType]. Both sides
 * therefore depend on this one declaration order, and an Item's getType decides which view its row
 * gets. Each constant creates its view through the static build of the matching RecyclerView*Item_
 * class.
 */
package unnamed;

import android.content.Context;

import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewActionItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewBaseItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewDividerItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewHeaderItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewIconTitleItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSeekbarSettingsItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSimpleItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewSwitchSettingsItem_;
import ru.wb.core.module.common.ui.widget.recyclerview.itemprovider.RecyclerViewTextSettingsItem_;

/**
 * This enum provides possible view types to display in {@link unnamed.ItemAdapter}.
 *  It also propagates creation of the {@link DataView} for certain view type.
 */
public enum ViewType {
    DIVIDER {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewDividerItem_.build(context);
        }
    },
    HEADER {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewHeaderItem_.build(context);
        }
    },
    /**
     * Default type of BaseItem.
     */
    BASE {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewBaseItem_.build(context);
        }
    },
    /**
     * ActionItemBase fixes its type to this constant with a final getType.
     */
    ACTION{
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewActionItem_.build(context);
        }
    },
    ICON_TITLE {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewIconTitleItem_.build(context);
        }
    },
    SIMPLE {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewSimpleItem_.build(context);
        }
    },
    SWIPE_ACTION {
        @Override
        public DataView createItem(Context context) {
            return null;
        }
    },
    SETTINGS_TEXT {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewTextSettingsItem_.build(context);
        }
    },
    /**
     * SwitchItemBase fixes its type to this constant with a final getType.
     */
    SETTINGS_SWITCH {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewSwitchSettingsItem_.build(context);
        }
    },
    /**
     * ItemBinder keeps these rows non-clickable, both on creation and on each list bind.
     */
    SETTINGS_SEEKBAR {
        @Override
        public DataView createItem(Context context) {
            return RecyclerViewSeekbarSettingsItem_.build(context);
        }
    };

    /**
     * Each constant overrides this to build the DataView for its row kind from the given context;
     * ItemAdapter.createHolderForType calls it.
     */
    public abstract DataView createItem(Context context);
}
