/*
 * Root view that FloatingService builds once. It wraps the service in the app's theme, holds a
 * full-size FrameLayout as container, and passes tool-view lookups on to the service's cache.
 * Overflow views are added to the container and tracked by id in a map. Lookups by id check that
 * the view is still a child of the container. The primary and secondary getters walk the container
 * from the top child down and count only tracked views that are visible.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

import ru.wb.core.module.common.ui.layout.material.AbstractFrameLayout;

/**
 * Root of the floating panel. Its container holds the current tool's view and, above it, the
 * overflow views (tool picker, settings, dialogs), each found again by its id.
 */
public class FloatingView extends AbstractFrameLayout {

    private final FloatingService service;
    private final FrameLayout container;
    /**
     * Maps each id to its view. An entry goes stale once its view leaves the container, and
     * findOverflowView removes it on lookup.
     */
    private final Map<String, View> overflowViews = new HashMap<>();

    /**
     * A service has no theme of its own: the views take the app's theme.
     */
    public FloatingView(FloatingService service) {
        super(new ContextThemeWrapper(service, service.getApplicationInfo().theme));
        this.service = service;
        layoutHelper = AppUiHelper.getInstance(service);
        container = new FrameLayout(getContext());
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ViewGroup getContainer() {
        return container;
    }

    public FabView getActionView(FloatingAction action) {
        return service.getActionView(action);
    }

    /**
     * A view taken out of the container (a tool replaced the content) is forgotten.
     */
    public ViewHost findOverflowView(String id) {
        final View view = overflowViews.get(id);
        // This covers an unknown id as well as a view that was detached or moved to another
        // parent. Removing the stale entry stops the map from keeping the view.
        if (view == null || view.getParent() != container) {
            overflowViews.remove(id);
            return null;
        }
        // Every overflow view is assumed to implement ViewHost; any other view throws
        // ClassCastException here.
        return (ViewHost) view;
    }

    public void addOverflowView(View view, String id) {
        // Reusing an id points the map at the new view, and the earlier view stays in the
        // container.
        overflowViews.put(id, view);
        container.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The topmost overflow view that is shown.
     */
    public ViewHost getPrimaryView() {
        return getShownOverflowView(0);
    }

    /**
     * The shown overflow view under the primary one.
     */
    public ViewHost getSecondaryView() {
        return getShownOverflowView(1);
    }

    private ViewHost getShownOverflowView(int depth) {
        // The walk starts at the last child, which is drawn on top, and ends at the first.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            final View child = container.getChildAt(i);
            // depth-- runs only after both other tests pass, so it counts only tracked, visible
            // children. With depth 1, the first match takes depth to 0 and the second match is
            // returned. containsValue scans the whole map.
            if (overflowViews.containsValue(child) && child.getVisibility() == View.VISIBLE && depth-- == 0) {
                return (ViewHost) child;
            }
        }
        return null;
    }
}
