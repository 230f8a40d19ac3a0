package cameraimpl;

/**
 * What a camera reports: its state and its zoom.
 */
public class CameraInfo {
    public Object state;
    public Object zoom;

    /**
     * Returns whatever was assigned to state, or null until then.
     */
    public Object cameraState() {
        return state;
    }

    public Object zoomState() {
        return zoom;
    }
}
