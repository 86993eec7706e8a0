/*
 * Opens the device camera through EasyImage and passes the camera activity's result back to it.
 * Lifecycle calls are mapped onto its own methods: attach opens the camera, detach calls destroy
 * and release calls init, and the last two only log the host. Each controller is cast to
 * ActivityHost, so a controller of any other type fails with ClassCastException.
 */
package unnamed;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import android.content.Intent;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

public class CameraModule extends BasePresenter implements CameraResultListener {
    private static final Logger logger = LoggerFactory.getLogger(CameraModule.class);

    @Override
    public void onAttach(ActivityController controller) {
        openCamera((ActivityHost) controller);
    }

    @Override
    public void onDetach(ActivityController controller) {
        destroy((ActivityHost) controller);
    }

    @Override
    public void onRelease(ActivityController controller) {
        init((ActivityHost) controller);
    }

    /**
     * Photos go to a "Camera" folder inside the app's external files directory.
     */
    @Override
    public void setUp() {
        EasyImage.configuration(appContext)
                .setImagesFolderName("Camera")
                .saveInAppExternalFilesDir();
    }

    public void init(ActivityHost host){
        logger.info("init: {}", host);
    }

    public void  openCamera(ActivityHost host){
        EasyImage.openCamera(host.getActivity(), 0);
    }

    public void destroy(ActivityHost host){
        logger.info("destroy: {}", host);
    }

    /**
     * The request code, result code and intent are handed to EasyImage unchanged, together with a
     * callback that adds no handling of its own.
     */
    public void onActivityResult(ActivityHost host, int requestCode, int resultCode, Intent data){
        logger.info("handle activity result: {} -> {} -> {} -> {}", host,requestCode, resultCode, data);
        EasyImage.handleActivityResult(requestCode, resultCode, data, host.getActivity(), new DefaultCallback() {

        });
    }
}
