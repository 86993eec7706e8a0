package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for Carbon's ImageView (the Carbon library is not served): an image view on top of the platform's
 * android.widget.ImageView.
 */
public class ImageView extends android.widget.ImageView {

    public ImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
