package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's Button (the Carbon library is not served): a button on top of the platform's
 * android.widget.Button.
 */
public class Button extends android.widget.Button {

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
