package app.camera.compat;

/** Holds a capture session's capture callback. */
public class CaptureCallbackHolder {
    /**
     * Starts as null until a capture callback is assigned.
     */
    public Object callback;
}
