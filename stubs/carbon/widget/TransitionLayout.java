package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's TransitionLayout (the Carbon library is not served): a FrameLayout whose
 * children its subclass shows and hides.
 */
public class TransitionLayout extends FrameLayout {

    public TransitionLayout(Context context) {
        super(context);
    }

    public TransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
