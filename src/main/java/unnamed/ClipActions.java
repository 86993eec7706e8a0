/*
 * Declares clip operations: adding clipboard data, creating, refreshing and editing items, with
 * completion callbacks.
 */
package unnamed;

import android.content.ClipData;

public interface ClipActions {

	void addClip(ClipData clipData, final Callback callback);

	void createNewItem(final Callback callback);

	void refreshItem(ClipItem item);

	void editItem(ClipItem item);

	interface Callback {
		void onDone();
	}

}
