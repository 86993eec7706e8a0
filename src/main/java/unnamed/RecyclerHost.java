/*
 * Exposes the RecyclerView of a ViewHost together with the ViewGroup that contains it.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface RecyclerHost extends ViewHost
{
	RecyclerView getRecyclerView();

	ViewGroup getContainerView();
}
