/*
 * Row view with title, subtitle, summary and image, bound to one RestrictionFilter.Restriction:
 * setData casts and stores the item via setTextItem, which asks the ItemVisitor to render it here,
 * and pause passes the view alone to the visitor. Nothing in this class assigns visitor or the
 * view fields, so they must be set from outside before setTextItem or pause runs.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

public class RecyclerViewTextSettingsItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    RestrictionFilter.Restriction textItem;
    public TextView subtitle;
    public TextView title;
    public TextView summary;
    public ImageView image;

    public RecyclerViewTextSettingsItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getTextItem();
    }

    @Override
    public void setData(Object dataItem) {
        setTextItem((RestrictionFilter.Restriction)dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public RestrictionFilter.Restriction getTextItem() {
        return textItem;
    }

    public void setTextItem(RestrictionFilter.Restriction textItem) {
        this.textItem = textItem;
        visitor.visit(textItem, this);
    }
}
