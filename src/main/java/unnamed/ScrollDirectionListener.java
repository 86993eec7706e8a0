package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * A {@link RecyclerView.OnScrollListener}
 * which provides direction in which {@link android.support.v7.widget.RecyclerView} scrolls
 */
public final class ScrollDirectionListener extends RecyclerView.OnScrollListener {
    /**
     * Listener that provides methods for when up/down scrolls are detected
     */
    private final RecyclerLifecycle listener;
    /**
     * Defaults to 0, so any nonzero movement counts as a scroll.
     */
    private int scrollThreshold;

    /**
     * Constructor
     *
     * @param listener {@link RecyclerLifecycle} to receive messages about the scroll events
     */
    public ScrollDirectionListener(RecyclerLifecycle listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Vertical movement wins; dx is checked only when dy is within the threshold, and positive
        // dx counts as down. The test is strict: with threshold 5, dy of 5 reports nothing.
        if (Math.abs(dy) > scrollThreshold) {
            if (dy > 0) {
                onScrolledDown();
            } else {
                onScrolledUp();
            }
        } else if (Math.abs(dx) > scrollThreshold) {
            if (dx > 0) {
                onScrolledDown();
            } else {
                onScrolledUp();
            }
        }
    }

    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    /**
     * An upward scroll is reported as onScrolledUp, a downward one as onScrolledDown.
     */
    private void onScrolledUp() {
        listener.onScrolledUp();
    }

    private void onScrolledDown() {
        listener.onScrolledDown();
    }
}
