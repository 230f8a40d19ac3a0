package app.tasks;

import java.util.List;

import cameracompat.CameraManagerWrapper;
import cameracore.CameraEntry;
import cameracore.CameraListException;

/** The cameras found on the device, or why they could not be listed. */
public final class UseCaseConfig {
    public final CameraManagerWrapper cameraManager;
    public List<CameraEntry> cameras;
    public CameraListException error;
    public Object listener;

    public UseCaseConfig(CameraManagerWrapper cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void publish(List<CameraEntry> cameras, CameraListException error) {
        this.cameras = cameras;
        this.error = error;
    }
}
