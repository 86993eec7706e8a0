/*
 * Shows one file as a list row whose image a loader fills in. setData stores the item and hands
 * it, with this row, to the presenter. The image callbacks let a loader ask for the item's path
 * and the target width, and check through isValid whether the row still holds that item. They also
 * set either a tinted file icon or a thumbnail.
 */
package ru.wb.floatingtools.common.ui.filelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.R;
import unnamed.DataView;
import unnamed.FileInfoCache;
import unnamed.FileListPresenter;
import unnamed.ImageTarget;
import unnamed.RestrictionFilter;
import unnamed.ThemeTintListener;

public class FileListAdapterItem extends AbstractRelativeLayout implements DataView, ImageTarget {
    ImageView shareButton; // Share
    ImageView checkIcon;
    ViewGroup toolbarContainer;
    ImageView imageView;
    ImageView removeButton;
    FileListPresenter loader;

    RestrictionFilter.FileItem item;
    int width;
    ThemeTintListener theme;

    public void setItem(RestrictionFilter.FileItem item) {
        this.item = item;
        // The item is stored before the load starts, so isSameItem already matches it when a
        // callback arrives.
        loader.load(this.item, this);
    }

    public void applyFileIcon(RestrictionFilter.FileItem item) {
        FileInfoCache.getFile(item.getPath());
        imageView.setImageResource(R.drawable.ic_description_24dp);
        // Tints the generic icon with the theme's divider color. setThumbnail clears this tint
        // with a transparent filter, so drawables show their own colors.
        imageView.setColorFilter(theme.getDividerColor());
    }

    public void setThumbnail(RestrictionFilter.FileItem item, Drawable drawable) {
        imageView.setColorFilter(0);
        imageView.setImageDrawable(drawable);
    }

    public boolean isSameItem(RestrictionFilter.FileItem item) {
        // equals is called on the argument, so a null argument throws NullPointerException.
        return item.equals(this.item);
    }

    public String extractPath(RestrictionFilter.FileItem item) {
        return item.getPath();
    }

    @Override
    public int getTargetWidth() {
        // Zero means not measured yet. The width is asked from the loader once and then cached,
        // but a measured width of zero is asked again on each call.
        if (width == 0) {
            width = loader.measureWidth();
        }
        return width;
    }

    public FileListAdapterItem(Context context) {
        super(context);

    }

    /**
     * Runs once the row's views are bound.
     */
    protected void afterBindViews() {
    }

    // Untyped adapter and image callbacks delegate to the typed methods above.
    @Override
    public void setData(Object data) {
        // A data object of any other type throws ClassCastException here and in the casts below.
        setItem((RestrictionFilter.FileItem) data);
    }

    @Override
    public boolean isValid(Object data) {
        return isSameItem((RestrictionFilter.FileItem) data);
    }

    @Override
    public void clear(Object data) {
        applyFileIcon((RestrictionFilter.FileItem) data);
    }

    @Override
    public String getUrl(Object data) {
        return extractPath((RestrictionFilter.FileItem) data);
    }

    @Override
    public void onLoaded(Object data, Drawable drawable) {
        setThumbnail((RestrictionFilter.FileItem) data, drawable);
    }

}
