/*
 * Keeps one process-wide CameraController, created on first use, and hands it out after binding it
 * to the given activity and camera and clearing its processing flag.
 */
package app.camera;

import android.app.Activity;
import android.hardware.Camera;

import ocr.CameraController;

public class CameraManager {

    /**
     * Set to 1 after the first initialize, so later calls reuse the existing controller; nothing
     * shown resets it.
     */
    private static int initialized = 0;
    private static CameraController cameraController;

    public static void initialize(Activity activity) {
        if (initialized == 0) {
            cameraController = new CameraController();
            cameraController.init(activity, false);
            initialized = 1;
        }
    }

    public static CameraController getController(Activity activity, Camera camera) {
        if (cameraController == null) {
            CameraManager.initialize(activity);
        }

        cameraController.setCamera(activity, camera);
        cameraController.processing = false;

        return cameraController;
    }
}
