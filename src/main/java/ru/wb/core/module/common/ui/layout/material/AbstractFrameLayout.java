/*
 * Base for FrameLayout views that act as a ViewHost. Activity launching, activity lookup and the
 * overlap-rendering answer are delegated to layoutHelper. Window focus and detach events are
 * passed to the helper, which decides whether to resume or destroy. layoutHelper is never assigned
 * here, so subclasses must set it before any of these calls run. The lifecycle hooks are empty for
 * subclasses to override.
 */
package ru.wb.core.module.common.ui.layout.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import carbon.widget.FrameLayout;

import unnamed.UiHelper;
import unnamed.ViewHost;

public abstract class AbstractFrameLayout extends FrameLayout implements ViewHost {

    protected UiHelper layoutHelper;

    public AbstractFrameLayout(Context context) {
        super(context);
    }

    public AbstractFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean hasOverlappingRendering() {
        return layoutHelper.isSkipBackView(this);
    }

    @Override
    public final void startActivity(Intent intent) {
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
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // The helper call sits in try so that the platform's focus handling in super still runs if
        // the helper throws.
        try {
            layoutHelper.resumeIf(hasWindowFocus, this);
        } finally {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // On detach the helper sees the view first, and super's cleanup still runs if that call
        // fails.
        try {
            layoutHelper.destroyIfFinishing(this);
        } finally {
            super.onDetachedFromWindow();
        }
    }

    @Override
    public void destroy() {}

    @Override
    public void pause() {}

    @Override
    public void resume() {}
}
