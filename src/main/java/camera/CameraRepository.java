package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.LinkedHashSet;
import java.util.Set;

/** The cameras that are available, found by id; pending completes once the last one is removed. */
public class CameraRepository {
    /**
     * A linked set, so lookup runs in insertion order and the first camera with a matching id
     * wins.
     */
    public final Set<CameraInternal> cameras = new LinkedHashSet<>();
    public final Object lock = new Object();
    public Completer pending;
    public Object sessionInfo;

    public CameraInternal getCamera(String cameraId) {
        for (CameraInternal camera : cameras) {
            // A null cameraId argument never matches here.
            if (camera.getCameraInfo().cameraId.equals(cameraId)) {
                return camera;
            }
        }
        // An unknown id throws rather than returning null.
        throw new IllegalArgumentException("Invalid camera: " + cameraId);
    }
}
