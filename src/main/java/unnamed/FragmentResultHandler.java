/*
 * Forwarding contract for an activity's onActivityResult arguments, passed together with the
 * activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * Receives the results of the activities an activity started.
 */
public interface FragmentResultHandler {

    void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
