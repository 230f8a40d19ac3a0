package camera;

/** The camera's repeating request and the listener of its capture results. */
public class CaptureSession {
    public CaptureResultListener captureResultListener;
    public boolean repeating;

    public void setCaptureResultListener(CaptureResultListener listener) {
        captureResultListener = listener;
    }

    public void applyRepeating() {
        repeating = true;
    }
}
