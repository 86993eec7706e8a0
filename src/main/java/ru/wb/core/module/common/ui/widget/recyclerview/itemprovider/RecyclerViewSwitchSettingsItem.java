/*
 * Row view with icon, title, divider and switch, bound to one SwitchItem: setData casts and stores
 * the item through setSwitchItem, which then asks the ItemVisitor to render it here, and pause
 * passes the view alone to the visitor. visitor is null until a subclass assigns it, so it must be
 * set first.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RippleView;
import unnamed.SwitchItem;

public class RecyclerViewSwitchSettingsItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    SwitchItem switchItem;
    public TextView titleView;
    public ImageView icon;
    View dividerView;
    public SwitchCompat switchView;

    public RecyclerViewSwitchSettingsItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getSwitchItem();
    }

    @Override
    public void setData(Object dataItem) {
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
        // Stored before the visit so the visitor can read it back via getSwitchItem.
        this.switchItem = switchItem;
        visitor.visit(switchItem, this);
    }
}
