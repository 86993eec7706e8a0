/*
 * Static view helpers for visibility, tags, screen size, detaching views from a WindowManager,
 * inert listeners, and a self-rescheduling task that repeats while a view tag stays TRUE. The
 * visibility helpers skip null views; the tag and listener helpers do not.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Random;

public final class ViewUtils {

    /**
     * One Random instance shared by every caller.
     */
    private static final Random random = new Random();

    public static int randomThousand() {
        return randomInt(1000);
    }

    public static int randomInt(int max) {
        // Returns 0 up to max - 1. max must be positive or Random.nextInt throws, so
        // randomThousand gives 0 to 999.
        return random.nextInt(max);
    }

    public static void removeView(View view) {
        if (view == null) return;
        // Only attached views are touched. removeViewImmediate applies to views added directly to
        // the WindowManager, and any failure, such as for a view inside an ordinary layout, is
        // ignored.
        if (view.getParent() == null) return;
        try {
            final WindowManager manager = (WindowManager) view.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            manager.removeViewImmediate(view);
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Context context) {
        final WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static Point getSortedScreenSize(Context context) {
        final Point size = getScreenSize(context);

        int x = size.x, y = size.y;

        final int minSide = Math.min(x, y);
        final int maxSide = Math.max(x, y);

        // Shorter side first, so a 1920 x 1080 landscape screen and its portrait form both give
        // 1080 x 1920.
        size.x = minSide;
        size.y = maxSide;

        return size;
    }

    public static Point getScreenSizeFor(ViewHost viewHost) {
        return getScreenSize(viewHost.getContext2());
    }

    public static void setWidgetId(View view, String id) {
        ViewUtils.setTag(view, R.id.widget_id, id);
    }

    public static String getWidgetId(View view) {
        return ViewUtils.getTag(view, R.id.widget_id);
    }

    public static <O> O getTag(View view, int key) {
        // Unchecked cast: the caller chooses the type, and a mismatch surfaces as a
        // ClassCastException where the result is assigned.
        return (O) view.getTag(key);
    }

    public static void setTag(View view, int key, Object value) {
        view.setTag(key, value);
    }

    public static void setNoOpListeners(View view) {
        // Setting a click listener makes the view clickable, so it consumes taps without acting on
        // them. The touch and long-click callbacks return false, which leaves normal handling in
        // place.
        view.setOnTouchListener(noOpListener);
        view.setOnClickListener(noOpListener);
        view.setOnLongClickListener(noOpListener);
    }

    public static void setVisible(boolean visible, View... views) {
        // false means GONE, so hidden views also give up their layout space.
        setVisibility(visible ? View.VISIBLE : View.GONE, views);
    }

    public static void setVisibility(int visibility, View... views) {
        for (View view : views) applyVisibility(visibility, view);
    }

    public static void applyVisibility(int visibility, View view) {
        if (view != null) view.setVisibility(visibility);
    }


    public static void show(View view) {
        applyVisibility(View.VISIBLE, view);
    }

    public static void hideAll(View... views) {
        setVisibility(View.GONE, views);
    }

    public static void hide(View view) {
        applyVisibility(View.GONE, view);
    }

    public static void bringToFront(View view) {
        // From Lollipop on, a large translationZ lifts the view above elevated siblings, which the
        // reordering done by bringToFront alone does not.
        if (!ScreenUtils.isBelowLollipop()) view.setTranslationZ(100000f);
        view.bringToFront();
    }

    // runs the action, then reschedules it as long as the view's tag under repeatTag is TRUE
    private static void repeatWhileTagged(final View view, final int repeatTag,
                                          final long periodMs, final Runnable action) {
        ThreadHelper.MainThreadHolder.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The finally block reschedules even when the action throws. The tag is read after
                // each run, so clearing it stops the loop after the current run. The first run
                // also waits periodMs.
                try {
                    action.run();
                } finally {
                    Boolean tagged = ViewUtils.getTag(view, repeatTag);

                    if (tagged != null && tagged) {
                        repeatWhileTagged(view, repeatTag, periodMs, action);
                    }
                }
            }
        }, periodMs);
    }


    static final class NoOpViewListener implements View.OnClickListener,
            View.OnLongClickListener, View.OnTouchListener {

        private NoOpViewListener() {
        }

        @Override
        public void onClick(View v) {
            /* no-op */
        }

        @Override
        public boolean onLongClick(View v) {
            return false;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }
    }

    /**
     * A single stateless instance shared by every view that setNoOpListeners touches.
     */
    private static final NoOpViewListener noOpListener = new NoOpViewListener();

}
