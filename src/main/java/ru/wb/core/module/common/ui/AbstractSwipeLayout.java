/*
 * A SwipeLayout row that serves as its own ViewHost, with the same delegation as the recycler
 * layout: activity launches and the activity lookup go through layoutHelper with this row as the
 * host. refreshLayout is called once the child views are bound and only runs the overridable pause
 * hook. destroy, pause and resume do nothing unless a subclass overrides them.
 */
package ru.wb.core.module.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

import unnamed.UiHelper;
import unnamed.ViewHost;

/**
 * Swipeable row that is its own view host. layoutHelper must be set before the row is used.
 */
public abstract class AbstractSwipeLayout extends SwipeLayout implements ViewHost {

    protected UiHelper layoutHelper;

    public AbstractSwipeLayout(Context context) {
        super(context);
    }

    @Override
    public final void startActivity(Intent intent) {
        // Final, so every launch from a row goes through the shared helper.
        layoutHelper.launchActivity(this, intent);
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, ViewHost.ActivityResultCallback resultCallback) {
        layoutHelper.launchActivityForResult(this, intent, requestCode, resultCallback);
    }

    @Override
    public final Context getContext2() {
        return getContext();
    }

    @Override
    public final Activity getActivity() {
        return layoutHelper.findActivity(this);
    }

    @Override
    public final View getView() {
        return this;
    }

    /**
     * Runs the {@link #pause()} hook once the views are bound.
     */
    protected final void refreshLayout() {
        pause();
    }

    @Override
    public void destroy() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}
}
