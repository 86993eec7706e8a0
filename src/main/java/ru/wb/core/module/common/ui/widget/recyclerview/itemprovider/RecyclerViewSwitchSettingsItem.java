package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;

import ru.wb.core.module.common.ui.AbstractAdapterItemTitleSwitch;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RippleView;
import unnamed.SwitchItem;

/**
 * Title row with a switch that holds one SwitchItem. Its visitor is set only by
 * RecyclerViewSwitchSettingsItem_.
 */
public class RecyclerViewSwitchSettingsItem extends AbstractAdapterItemTitleSwitch implements PagedDataSource {
    ItemVisitor visitor;
    SwitchItem switchItem;

    public RecyclerViewSwitchSettingsItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getSwitchItem();
    }

    @Override
    public void setData(Object dataItem) {
        // A non-SwitchItem throws ClassCastException. A null is handed to the visitor.
        setSwitchItem((SwitchItem) dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public SwitchItem getSwitchItem() {
        return switchItem;
    }

    public void setSwitchItem(SwitchItem switchItem) {
        this.switchItem = switchItem;
        // Runs after the field update, so getSwitchItem returns the item being bound.
        visitor.visit(switchItem, this);
    }
}
