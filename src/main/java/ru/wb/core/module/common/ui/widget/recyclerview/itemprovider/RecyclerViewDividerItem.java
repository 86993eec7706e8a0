/*
 * Row view bound to one RestrictionFilter.Restriction and showing only a title: setData casts and
 * stores the item via setDividerItem, which asks the ItemVisitor to render it into this view, and
 * pause hands the view alone to the visitor. It has no divider view of its own, and visitor must
 * be assigned before either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

public class RecyclerViewDividerItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    RestrictionFilter.Restriction dividerItem;
    public TextView titleView;

    public RecyclerViewDividerItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getDividerItem();
    }

    @Override
    public void setData(Object dataItem) {
        setDividerItem((RestrictionFilter.Restriction)dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public RestrictionFilter.Restriction getDividerItem() {
        return dividerItem;
    }

    public void setDividerItem(RestrictionFilter.Restriction dividerItem) {
        this.dividerItem = dividerItem;
        visitor.visit(dividerItem, this);
    }
}
