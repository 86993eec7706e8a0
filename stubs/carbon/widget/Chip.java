package carbon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for Carbon's Chip (the Carbon library is not served): a rounded pill with an optional
 * icon, its text and, when removable, a remove mark that calls the OnRemoveListener.
 */
public class Chip extends android.widget.LinearLayout {

    public interface OnRemoveListener {
        void onDismiss();
    }

    private final android.widget.ImageView icon;
    private final android.widget.TextView text;
    private final android.widget.TextView remove;
    private final GradientDrawable background = new GradientDrawable();
    private OnRemoveListener onRemoveListener;

    public Chip(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        background.setColor(Color.LTGRAY);
        setBackground(background);
        icon = new android.widget.ImageView(context);
        addView(icon);
        text = new android.widget.TextView(context);
        text.setTextColor(Color.BLACK);
        text.setSingleLine();
        addView(text);
        remove = new android.widget.TextView(context);
        remove.setText("\u00d7");
        remove.setTextColor(Color.DKGRAY);
        remove.setPadding(padding, 0, 0, 0);
        remove.setVisibility(GONE);
        remove.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRemoveListener != null) {
                    onRemoveListener.onDismiss();
                }
            }
        });
        addView(remove);
    }

    public void setText(CharSequence value) {
        text.setText(value);
    }

    public String getText() {
        return text.getText().toString();
    }

    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
    }

    public void setIconVisible(boolean visible) {
        icon.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRemovable(boolean removable) {
        remove.setVisibility(removable ? VISIBLE : GONE);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        onRemoveListener = listener;
    }
}
