package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Carbon's ripple drawable interface (the Carbon library is not served), under the
 * name the app's code uses. Implementations are Drawables; the style says where the view shows
 * the ripple: Over its content, or as its Background.
 */
public interface RippleCompatDrawable {

    enum Style {
        /**
         * Carbon's enum also has Borderless.
         */
        Over, Background
    }

    Style getStyle();

    void setCallback(Drawable.Callback callback);

    /**
     * Enabled, the ripple starts where the view is touched; else from its centre.
     */
    void setHotspotEnabled(boolean enabled);
}
