package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for Carbon's API 23 ripple drawable (the Carbon library is not served); the platform
 * ripple of LollipopRippleDrawable serves API 23 as well.
 */
public class MarshmallowRippleDrawable extends LollipopRippleDrawable {

    public MarshmallowRippleDrawable(ColorStateList color, Drawable content, Style style) {
        super(color, content, style);
    }
}
