package ru.wb.core.module.common.ui.layout.material;

import android.content.Context;
import android.util.AttributeSet;

import carbon.widget.FrameLayout;

import unnamed.UiHelper;
import unnamed.ViewHost;

/**
 * layoutHelper must be set before the view is drawn, focused or detached, since each of those
 * overrides uses it.
 */
public abstract class AbstractFrameLayout extends FrameLayout implements ViewHost {

    protected UiHelper layoutHelper;

    public AbstractFrameLayout(Context context) {
        super(context);
    }

    public AbstractFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Android reads this to decide whether to draw through an offscreen buffer when alpha is
     * applied.
     */
    @Override
    public final boolean hasOverlappingRendering() {
        return layoutHelper.isSkipBackView(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // finally keeps the framework callback running even if the helper throws.
        try {
            layoutHelper.resumeIf(hasWindowFocus, this);
        } finally {
            super.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        try {
            layoutHelper.destroyIfFinishing(this);
        } finally {
            super.onDetachedFromWindow();
        }
    }
}
