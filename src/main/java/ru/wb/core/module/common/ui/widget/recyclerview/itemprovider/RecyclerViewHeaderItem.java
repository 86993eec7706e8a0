/*
 * Row view bound to one HeaderItemDescriptor: setData casts and stores the item through
 * setHeaderItem, which then lets the ItemVisitor render it into this view, and pause passes the
 * view alone to the visitor. An argument of another type fails at the cast, while null is stored
 * and visited; visitor must be set before either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.HeaderItemDescriptor;
import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RippleView;

public class RecyclerViewHeaderItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    HeaderItemDescriptor headerItem;
    public TextView titleView;

    public RecyclerViewHeaderItem(Context context) {
        super(context);
    }


    @Override
    public Item getItem() {
        return getHeaderItem();
    }

    @Override
    public void setData(Object dataItem) {
        setHeaderItem((HeaderItemDescriptor) dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public HeaderItemDescriptor getHeaderItem() {
        return headerItem;
    }

    public void setHeaderItem(HeaderItemDescriptor headerItem) {
        this.headerItem = headerItem;
        visitor.visit(headerItem, this);
    }

}
