/*
 * Row view with icon, title, divider and seek bar, bound to one RestrictionFilter.Restriction:
 * setData casts and stores the item via setSeekbarItem, which asks the ItemVisitor to render it
 * here, and pause passes the view alone to the visitor. getSeekbarListener exposes the bound item
 * as a SeekbarListener, whose callbacks each carry this row and a progress value.
 */
package ru.wb.core.module.common.ui.widget.recyclerview.itemprovider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ItemVisitor;
import unnamed.Item;
import unnamed.PagedDataSource;
import unnamed.RestrictionFilter;
import unnamed.RippleView;

public class RecyclerViewSeekbarSettingsItem extends AbstractRelativeLayout implements PagedDataSource {
    ItemVisitor visitor;
    public SeekBar seekBar;
    RestrictionFilter.Restriction seekbarItem;
    public TextView titleView;
    public ImageView icon;
    View dividerView;

    public RecyclerViewSeekbarSettingsItem(Context context) {
        super(context);
    }

    @Override
    public Item getItem() {
        return getSeekbarItem();
    }

    @Override
    public void setData(Object dataItem) {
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
        visitor.visit(seekbarItem, this);
    }

    /**
     * The bound item hears the slider, so a seek bar item must implement SeekbarListener.
     */
    public SeekbarListener getSeekbarListener() {
        // Throws ClassCastException if the bound item does not implement the interface, and
        // returns null when no item is bound.
        return (SeekbarListener) seekbarItem;
    }

    /**
     * Callbacks receive the row as well as the progress, so one listener can tell which row's
     * slider moved.
     */
    public interface SeekbarListener {
        void onProgressChanged(RecyclerViewSeekbarSettingsItem view, int progress);

        void onStartTrackingTouch(RecyclerViewSeekbarSettingsItem view, int progress);

        void onStopTrackingTouch(RecyclerViewSeekbarSettingsItem view, int progress);
    }
}
