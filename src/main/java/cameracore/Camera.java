package cameracore;

import cameraimpl.CameraInfo;

/**
 * A camera bound to the app's lifecycle.
 */
public class Camera {
    private final CameraInfo info;

    public Camera(CameraInfo info) {
        this.info = info;
    }

    /**
     * Always the same info object, fixed at construction.
     */
    public CameraInfo cameraInfo() {
        return info;
    }
}
