/*
 * Lifecycle listener for an ActivityHost that also receives activity results.
 */
package unnamed;

import android.content.Intent;

public interface CameraResultListener extends LifecycleListener<ActivityHost> {
    void onActivityResult(ActivityHost host, int requestCode, int resultCode, Intent data);
}
