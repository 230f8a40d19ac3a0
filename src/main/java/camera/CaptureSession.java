package camera;

import capture.CaptureHolder;

/** The camera's repeating request, its capture callback and the listener of its capture results. */
public class CaptureSession {
    public final CaptureHolder captureCallback = new CaptureHolder();
    public CaptureResultListener captureResultListener;
    public boolean repeating;

    public void setCaptureResultListener(CaptureResultListener listener) {
        // Only one result listener is registered at a time; on the first call this removes null,
        // which does nothing.
        captureCallback.listeners.remove(captureResultListener);
        captureCallback.listeners.add(captureResultListener = listener);
    }

    public void applyRepeating() {
        repeating = true;
    }
}
