/*
 * Linear row with title, summary and divider, bound to one RestrictionFilter.Restriction: setData
 * casts and stores the item through setSimpleItem, which asks the ItemVisitor to render it here.
 * pause first makes the layout vertical and vertically centred, then passes the view alone to the
 * visitor, so the visitor sees those settings already in place. visitor must be assigned before
 * either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractLinearLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

public class RecyclerViewSimpleItem extends AbstractLinearLayout implements PagedDataSource {
    ItemVisitor visitor;
    RestrictionFilter.Restriction simpleItem;
    public TextView titleView;
    public TextView summaryView;
    /**
     * Protected, so subclasses in other packages can also read the divider directly.
     */
    protected View dividerView;

    public RecyclerViewSimpleItem(Context context) { super(context); }

    @Override
    public Item getItem() {
        return getSimpleItem();
    }

    @Override
    public void setData(Object dataItem) {
        setSimpleItem((RestrictionFilter.Restriction)dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
       setOrientation(LinearLayout.VERTICAL);
       setVerticalGravity(Gravity.CENTER);
       visitor.visit(this);
    }

    public RestrictionFilter.Restriction getSimpleItem() {
        return simpleItem;
    }

    public void setSimpleItem(RestrictionFilter.Restriction simpleItem) {
        this.simpleItem = simpleItem;
        visitor.visit(simpleItem, this);
    }

    public View getDividerView() {
        return dividerView;
    }

}
