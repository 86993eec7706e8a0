/*
 * Shows one installed application as a list row. setData casts its input to ApplicationInfo,
 * stores it and asks the presenter to load the icon into this row. pause asks the presenter to
 * release the row.
 */
package ru.wb.floatingtools.common.ui.appinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.ImageView;
import android.widget.TextView;

import ru.wb.core.module.common.ui.layout.material.AbstractRelativeLayout;

import unnamed.ApplicationInfoPresenter;
import unnamed.DataView;

public class ApplicationInfoAdapterItem extends AbstractRelativeLayout implements DataView {

    public ImageView icon;
    public TextView title;

    /**
     * Left null here; a subclass must assign it before setData or pause, as both call it directly.
     */
    ApplicationInfoPresenter presenter;

    public ApplicationInfo applicationInfo;

    public void setApplicationInfo(ApplicationInfo info) {
        applicationInfo = info;
        presenter.loadIcon(info, this);
    }

    public ApplicationInfoAdapterItem(Context context) {
        super(context);
    }

    /**
     * Runs once the row's views are bound.
     */
    protected void afterBindViews() {
    }

    @Override
    public void pause() {
        presenter.release(this);
    }

    @Override
    public void setData(Object data) {
        setApplicationInfo((ApplicationInfo) data);
    }
}
