package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Carbon's pre-API 21 ripple drawable (the Carbon library is not served): draws its
 * content, and over it the ripple colour while the view is pressed or focused.
 */
public class LegacyRippleDrawable extends Drawable implements RippleCompatDrawable {
    private final ColorStateList color;
    private final Drawable content;
    private final Style style;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean active;

    public LegacyRippleDrawable(ColorStateList color, Drawable content, Style style) {
        this.color = color;
        this.content = content;
        this.style = style;
    }

    @Override
    public Style getStyle() {
        return style;
    }

    /**
     * The colour covers the whole view at once, so there is no hotspot to follow.
     */
    @Override
    public void setHotspotEnabled(boolean enabled) {
    }

    @Override
    public void draw(Canvas canvas) {
        if (content != null) {
            content.draw(canvas);
        }
        if (!active) {
            return;
        }
        paint.setColor(color.getColorForState(getState(), color.getDefaultColor()));
        // This stub fills the bounds with flat colour at once, unlike Carbon's, which grows an
        // animated ripple from the touch point.
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (content != null) {
            content.setState(state);
        }
        boolean now = false;
        for (int s : state) {
            now |= s == android.R.attr.state_pressed || s == android.R.attr.state_focused;
        }
        if (now == active) {
            return false;
        }
        active = now;
        invalidateSelf();
        return true;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        if (content != null) {
            content.setBounds(bounds);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
