package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Binds an object to a RecyclerView and tells it when the list scrolls up or down.
 */
public interface RecyclerLifecycle
{
	void attachTo(RecyclerView view);

	void onScrolledUp();

	void onScrolledDown();
}
