/*
 * Gives carbon LinearLayout views the ViewHost behaviour. Starting activities, finding the hosting
 * activity and deciding overlapping rendering all go through layoutHelper, which subclasses must
 * assign before use. Focus gain and detach are reported to the helper as chances to resume or
 * destroy. pause, resume and destroy do nothing until a subclass overrides them, and refreshLayout
 * calls pause after binding.
 */
package ru.wb.core.module.common.ui.layout.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import carbon.widget.LinearLayout;

import unnamed.UiHelper;
import unnamed.ViewHost;

public abstract class AbstractLinearLayout extends LinearLayout implements ViewHost {

    protected UiHelper layoutHelper;

    public AbstractLinearLayout(Context context) {
        super(context);
    }

    public AbstractLinearLayout(Context context, AttributeSet attrs) {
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
        // The helper sees the focus change before super does; finally keeps the superclass
        // handling even if the helper throws.
        try {
            layoutHelper.resumeIf(hasWindowFocus, this);
        } finally {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            // The helper runs first so it can tear the view down while it is still attached;
            // super's cleanup is guaranteed by finally.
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
