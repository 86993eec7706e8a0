package carbon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.RippleCompatDrawable;
import unnamed.RippleView;

/**
 * Stand-in for Carbon's FrameLayout (the Carbon library is not served): the platform's android.widget.FrameLayout that
 * shows a ripple drawable, as Carbon's layouts do.
 */
public class FrameLayout extends android.widget.FrameLayout implements RippleView {

    public FrameLayout(Context context) {
        super(context);
    }

    public FrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Style Over draws the ripple above the children, Background behind them.
     */
    @Override
    public void setRippleDrawable(RippleCompatDrawable drawable) {
        if (drawable.getStyle() == RippleCompatDrawable.Style.Over) {
            setForeground((Drawable) drawable);
        } else {
            setBackground((Drawable) drawable);
        }
    }
}
