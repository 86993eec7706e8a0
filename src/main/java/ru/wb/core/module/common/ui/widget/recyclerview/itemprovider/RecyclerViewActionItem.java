/*
 * Row view bound to one ActionItem: setData casts its argument and stores it through
 * setActionItem, which then asks the ItemVisitor to fill this view, while pause passes the view
 * alone to the visitor. The visitor field starts null here, so a subclass must set it before
 * either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ActionItem;
import unnamed.ItemVisitor;
import unnamed.PagedDataSource;
import unnamed.Item;
import unnamed.RippleView;

public class RecyclerViewActionItem extends AbstractRelativeLayout implements PagedDataSource {
    View dividerView;
    ItemVisitor visitor;
    ActionItem actionItem;
    public TextView titleView;
    public TextView summaryView;
    public ImageView icon;

    public RecyclerViewActionItem(Context context) { super(context); }

    @Override
    public Item getItem() {
        return getActionItem();
    }

    @Override
    public void setData(Object dataItem) {
        setActionItem((ActionItem)dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public ActionItem getActionItem() {
        return actionItem;
    }

    public void setActionItem(ActionItem actionItem) {
        // Stored before the visit so the visitor can read it back through getItem or
        // getActionItem.
        this.actionItem = actionItem;
        visitor.visit(actionItem, this);
    }

    public View getDividerView() {
        return dividerView;
    }
}
