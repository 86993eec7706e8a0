/*
 * Row view bound to one RestrictionFilter.Restriction with icon, title and divider: setData casts
 * the object and stores it via setIconTitleItem, which then asks the ItemVisitor to render it
 * here, and pause passes the view alone to the visitor. visitor is null until a subclass assigns
 * it, so it must be set before either call.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

public class RecyclerViewIconTitleItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    RestrictionFilter.Restriction iconTitleItem;
    public TextView titleView;
    public ImageView icon;
    View dividerView;

    public RecyclerViewIconTitleItem(Context context) { super(context); }

    @Override
    public Item getItem() { return getIconTitleItem(); }

    @Override
    public void setData(Object dataItem) { setIconTitleItem((RestrictionFilter.Restriction)dataItem); }

    @Override
    public RippleView getLoader() { return this; }

    @Override
    public void pause() {
       visitor.visit(this);
    }

    public RestrictionFilter.Restriction getIconTitleItem() {
        return iconTitleItem;
    }

    public void setIconTitleItem(RestrictionFilter.Restriction iconTitleItem) {
        this.iconTitleItem = iconTitleItem;
        visitor.visit(iconTitleItem, this);
    }

    /**
     * Null until the child views are bound, or when the layout has no divider.
     */
    public View getDividerView() {
        return dividerView;
    }
}
