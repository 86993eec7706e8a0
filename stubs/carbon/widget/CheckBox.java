package carbon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckedTextView;

/**
 * Stand-in for Carbon's CheckBox (the Carbon library is not served): a check box that is
 * Checkable but not a CompoundButton, with its own OnCheckedChangeListener, shown with the
 * platform's check mark. Each click toggles it.
 */
public class CheckBox extends CheckedTextView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(CheckBox button, boolean isChecked);
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue mark = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, mark, true)) {
            setCheckMarkDrawable(mark.resourceId);
        }
        setClickable(true);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    /**
     * The listener hears only real changes.
     */
    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean performClick() {
        toggle();
        return super.performClick();
    }
}
