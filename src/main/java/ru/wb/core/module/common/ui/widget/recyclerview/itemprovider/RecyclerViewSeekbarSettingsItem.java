package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.widget.SeekBar;

import ru.wb.core.module.common.ui.AbstractAdapterItemIconTitle;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

/**
 * Icon and title row with a SeekBar, bound from a RestrictionFilter.Restriction. seekBar and
 * visitor are filled in only by RecyclerViewSeekbarSettingsItem_.
 */
public class RecyclerViewSeekbarSettingsItem extends AbstractAdapterItemIconTitle implements PagedDataSource {
    ItemVisitor visitor;
    /**
     * Public, so code outside the row can reach the slider. It is null until the layout is wired.
     */
    public SeekBar seekBar;
    RestrictionFilter.Restriction seekbarItem;

    public RecyclerViewSeekbarSettingsItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getSeekbarItem();
    }

    @Override
    public void setData(Object dataItem) {
        // A value of another type throws ClassCastException. A null passes through to the visitor.
        setSeekbarItem((RestrictionFilter.Restriction)dataItem);
    }

    @Override
    public RippleView getLoader() {
        return this;
    }

    @Override
    public void pause() {
        visitor.visit(this);
    }

    public RestrictionFilter.Restriction getSeekbarItem() {
        return seekbarItem;
    }

    public void setSeekbarItem(RestrictionFilter.Restriction seekbarItem) {
        this.seekbarItem = seekbarItem;
        // Called after the assignment, so getSeekbarItem returns the item being bound.
        visitor.visit(seekbarItem, this);
    }
}
