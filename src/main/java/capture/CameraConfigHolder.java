package capture;

/** Holds the camera configuration in use. */
public class CameraConfigHolder {
    /**
     * Null until set, so readers have to check.
     */
    public Object config;
}
