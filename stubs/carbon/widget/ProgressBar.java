package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's ProgressBar (the Carbon library is not served): a progress bar on top of the platform's
 * android.widget.ProgressBar.
 */
public class ProgressBar extends android.widget.ProgressBar {

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
