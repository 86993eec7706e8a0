package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Stand-in for Carbon's API 21 ripple drawable (the Carbon library is not served): the platform
 * RippleDrawable, kept inside the view's bounds.
 */
public class LollipopRippleDrawable extends RippleDrawable implements RippleCompatDrawable {
    private final Style style;
    private boolean hotspotEnabled;

    public LollipopRippleDrawable(ColorStateList color, Drawable content, Style style) {
        super(color, content, new ColorDrawable(Color.WHITE));
        this.style = style;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public void setHotspotEnabled(boolean enabled) {
        hotspotEnabled = enabled;
    }

    @Override
    public void setHotspot(float x, float y) {
        if (hotspotEnabled) {
            super.setHotspot(x, y);
        } else {
            super.setHotspot(getBounds().exactCenterX(), getBounds().exactCenterY());
        }
    }
}
