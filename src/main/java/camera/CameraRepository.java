package camera;

import java.util.LinkedHashSet;
import java.util.Set;

/** The cameras that are available, found by id. */
public class CameraRepository {
    public final Set<CameraInternal> cameras = new LinkedHashSet<>();

    public CameraInternal getCamera(String cameraId) {
        for (CameraInternal camera : cameras) {
            if (camera.getCameraInfo().cameraId.equals(cameraId)) {
                return camera;
            }
        }
        throw new IllegalArgumentException("Invalid camera: " + cameraId);
    }
}
