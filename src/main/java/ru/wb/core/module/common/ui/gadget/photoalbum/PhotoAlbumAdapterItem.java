/*
 * Shows one photo tile. setFile stores the file and asks the image loader to load it with this
 * view as the target. The DataView and ImageTarget callbacks each cast the plain Object to File
 * and forward it to a typed method: clear shows a tinted placeholder, onLoaded shows the drawable,
 * isValid compares against the stored file and getKey supplies the path. imageLoader and
 * styleProvider are not assigned in this class, so they must be set before setFile or
 * showPlaceholder runs.
 */
package ru.wb.core.module.common.ui.gadget.photoalbum;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.io.File;

import ru.wb.core.module.common.ui.AbstractCardView;

import unnamed.DataView;
import unnamed.ImageTarget;
import unnamed.RestrictionFilter;
import unnamed.ThemeTintListener;

public class PhotoAlbumAdapterItem extends AbstractCardView implements DataView, ImageTarget {
    ImageView imageView;
    ImageView removeButton;
    RestrictionFilter.Loader imageLoader;
    ThemeTintListener styleProvider;

    File file;
    int width;

    public PhotoAlbumAdapterItem(Context context) {
        super(context);
    }

    public void setFile(File file) {
        this.file = file;
        imageLoader.load(file, this);
    }

    public void showPlaceholder(File file) {
        int action = styleProvider.getAddIcon();
        // A null file gets the add icon and a non-null one the photo icon; both are tinted with
        // the divider color below.
        int image = file != null ? styleProvider.getPhotoIcon() : action;

        imageView.setImageResource(image);
        int tint = styleProvider.getDividerColor();

        imageView.setColorFilter(tint);
    }

    public void showImage(File file, Drawable image) {
        // Replaces the divider tint with a fully transparent one so the photo is drawn in its own
        // colors.
        imageView.setColorFilter(0);
        imageView.setImageDrawable(image);
    }

    public boolean isSameFile(File file) {
        // Returns false for a null argument, so a null file never counts as a match, even when no
        // file has been set.
        return file != null && file.equals(this.file);
    }

    public String toPath(File file) {
        return file.getPath();
    }

    // The loader's width is fetched lazily and cached
    @Override
    public int getImageWidth() {
        // 0 also means "not yet fetched", so if the loader reports 0 it is asked again on every
        // call.
        if (width == 0) {
            width = imageLoader.getWidth();
        }
        return width;
    }

    @Override
    public void setData(Object data) {
        setFile((File) data);
    }

    @Override
    public boolean isValid(Object data) {
        return isSameFile((File) data);
    }

    @Override
    public void clear(Object data) {
        showPlaceholder((File) data);
    }

    @Override
    public String getKey(Object data) {
        return toPath((File) data);
    }

    @Override
    public void onLoaded(Object data, Drawable drawable) {
        showImage((File) data, drawable);
    }
}
