/*
 * Wraps the platform CameraManager so listing camera ids throws CameraAccessFailedException
 * instead of the platform's CameraAccessException.
 */
package cameracompat;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

/** The platform's camera manager, failing with the project's exception. */
public final class CameraManagerWrapper {
    private final CameraManager manager;

    public CameraManagerWrapper(CameraManager manager) {
        this.manager = manager;
    }

    public String[] getCameraIdList() throws CameraAccessFailedException {
        try {
            return manager.getCameraIdList();
        } catch (CameraAccessException e) {
            // The cause keeps the platform's error and its reason for callers.
            throw new CameraAccessFailedException(e);
        }
    }
}
