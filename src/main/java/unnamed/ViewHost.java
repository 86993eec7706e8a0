/*
 * Abstraction over a screen element. It can reach its view, context and activity, and follows
 * resume, pause and destroy. It can start activities, including for a result delivered through
 * ActivityResultCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

public interface ViewHost {

    View getView();

    Context getContext2();

    Activity getActivity();

    void resume();

    void pause();

    void destroy();

    void startActivity(Intent intent);

    interface ActivityResultCallback {
        void onActivityResult(ViewHost view, int requestCode, int resultCode, Intent data);
    }

    void startActivityForResult(Intent intent, int requestCode, ActivityResultCallback callback);
}
