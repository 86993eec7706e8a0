package carbon.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.RippleCompatDrawable;
import unnamed.RippleView;

/**
 * Stand-in for Carbon's LinearLayout (the Carbon library is not served): the platform's android.widget.LinearLayout that
 * shows a ripple drawable, as Carbon's layouts do.
 */
public class LinearLayout extends android.widget.LinearLayout implements RippleView {

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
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
