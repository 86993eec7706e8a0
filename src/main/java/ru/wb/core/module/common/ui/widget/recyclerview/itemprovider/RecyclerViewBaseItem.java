/*
 * Row view bound to one ItemDescriptor: setData casts its argument, which throws
 * ClassCastException for any other type, and stores it through setBaseItem, which asks the
 * ItemVisitor to fill this view; pause hands the view alone to the visitor. A subclass must assign
 * visitor before either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemDescriptor;
import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RippleView;

public class RecyclerViewBaseItem extends AbstractRelativeLayout implements PagedDataSource {
    View dividerView;
    ItemVisitor visitor;
    ItemDescriptor baseItem;
    public TextView titleView;
    public TextView textView;
    public ImageView icon;

    public RecyclerViewBaseItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getBaseItem();
    }

    @Override
    public void setData(Object dataItem) {
        setBaseItem((ItemDescriptor) dataItem);
    }

    public View getDividerView() {
        return dividerView;
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
       visitor.visit(this);
    }

    public ItemDescriptor getBaseItem() {
        return baseItem;
    }

    public void setBaseItem(ItemDescriptor baseItem) {
        // Assigned before the visit so the visitor sees the new item through getBaseItem.
        this.baseItem = baseItem;
        visitor.visit(baseItem, this);
    }

}
