package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for AndroidSwipeLayout's SwipeLayout (the library is not served). The last child is the
 * surface; addDrag names the child shown under it at an edge. Dragging the surface sideways
 * reveals that child; let go past half its width, the layout opens, else it closes. Taps and long
 * presses that are no drag reach the children and the layout's own listeners as usual.
 */
public class SwipeLayout extends FrameLayout {

    /**
     * This stub has only Left and Right, while the library's SwipeLayout also drags from Top and
     * Bottom.
     */
    public enum DragEdge {
        Left, Right
    }

    private static final long SETTLE_MILLIS = 200;

    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private final int touchSlop;
    private float downX;
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * The child must already be in this layout, below the surface. One child may serve both edges.
     */
    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        if (surfaceOffset() == 0) {
            child.setVisibility(INVISIBLE);
        }
    }

    public void close(boolean smooth) {
        settle(0, smooth);
    }

    private View surface() {
        return getChildAt(getChildCount() - 1);
    }

    private float surfaceOffset() {
        View surface = getChildCount() == 0 ? null : surface();
        return surface == null ? 0 : surface.getTranslationX();
    }

    private float dragWidth(DragEdge edge) {
        View view = dragViews.get(edge);
        return view == null ? 0 : view.getWidth();
    }

    /**
     * Moves the surface (right of zero opens the left edge) and shows the edge's child beside it.
     */
    private void setSurfaceOffset(float offset) {
        offset = Math.max(-dragWidth(DragEdge.Right), Math.min(dragWidth(DragEdge.Left), offset));
        surface().setTranslationX(offset);
        for (View view : dragViews.values()) {
            view.setVisibility(INVISIBLE);
        }
        if (offset != 0) {
            View view = dragViews.get(offset > 0 ? DragEdge.Left : DragEdge.Right);
            if (offset > 0) {
                // The edge child stays fixed at the padded edge while the surface slides off it,
                // as in the library's LayDown mode; this stub has no PullOut mode.
                view.setTranslationX(getPaddingLeft() - view.getLeft());
            } else {
                view.setTranslationX(getWidth() - getPaddingRight() - view.getRight());
            }
            view.setVisibility(VISIBLE);
        }
    }

    private void settle(final float target, boolean smooth) {
        if (getChildCount() == 0) {
            return;
        }
        View surface = surface();
        surface.animate().cancel();
        if (!smooth) {
            setSurfaceOffset(target);
            return;
        }
        surface.animate().translationX(target).setDuration(SETTLE_MILLIS).withEndAction(new Runnable() {
            @Override
            public void run() {
                setSurfaceOffset(target);
            }
        });
    }

    private boolean startsDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        // A closed layout drags only toward an edge that has a child; an open one drags back.
        if (downOffset == 0 && !dragViews.containsKey(dx > 0 ? DragEdge.Left : DragEdge.Right)) {
            return false;
        }
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downOffset = surfaceOffset();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                dragging = dragging || startsDrag(event);
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downOffset = surfaceOffset();
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE && !dragging && startsDrag(event)) {
            dragging = true;
            // The press the layout itself began is no click or long press any more.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        if (!dragging) {
            return super.onTouchEvent(event) || action == MotionEvent.ACTION_DOWN;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            setSurfaceOffset(downOffset + event.getX() - downX);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            float offset = surfaceOffset();
            // This stub decides by position alone, past half the edge child's width, and ignores
            // fling speed, which the library's release also weighs; it has no swipe listeners to
            // notify either.
            if (offset > dragWidth(DragEdge.Left) / 2) {
                settle(dragWidth(DragEdge.Left), true);
            } else if (-offset > dragWidth(DragEdge.Right) / 2) {
                settle(-dragWidth(DragEdge.Right), true);
            } else {
                settle(0, true);
            }
        }
        return true;
    }
}
