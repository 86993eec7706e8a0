/*
 * Overlay for versions before API 18 that records added and removed views in the inherited
 * overlayViews collection.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

final class ViewGroupOverlayImpl extends ViewOverlayImpl
        implements RestrictionFilter.Callback {

    ViewGroupOverlayImpl(Context context, ViewGroup hostView, View container) {
        super(context, hostView, container);
    }

    static ViewGroupOverlayImpl fromGroup(ViewGroup group) {
        // Casts the result of createFrom, so it throws a ClassCastException unless that method
        // returns this type.
        return (ViewGroupOverlayImpl) createFrom(group);
    }

    @Override
    public void add(View view) {
        overlayViews.add(view);
    }

    @Override
    public void remove(View view) {
        overlayViews.remove(view);
    }
}
