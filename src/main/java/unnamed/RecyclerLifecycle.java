package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Binds an object to a RecyclerView and reports its attach and detach events.
 */
public interface RecyclerLifecycle
{
	void attachTo(RecyclerView view);

	void onAttached();

	void onDetached();
}
