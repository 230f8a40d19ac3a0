package exposure;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import camera.CameraState;
import camera.CaptureResultListener;
import camera.CaptureSession;
import errors.CameraException;

/** Sets the camera's exposure compensation, one change at a time. */
public class ExposureControl {
    public boolean isActive;
    public Completer runningCompleter;
    public CaptureResultListener runningResultListener;
    public final CaptureSession captureSession = new CaptureSession();
    public final CameraState cameraState = new CameraState();

    // A change still in flight is cancelled by the next one.
    public void prepare() {
        // Failing the old completer tells its caller that change did not apply; clearing it
        // ensures it fails only once.
        if (runningCompleter != null) {
            runningCompleter.setException(new CameraException("Cancelled by another exposure compensation change."));
            runningCompleter = null;
        }
        // The old result listener is dropped whether or not a completer was pending.
        runningResultListener = null;
    }
}
