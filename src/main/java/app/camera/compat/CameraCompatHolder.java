package app.camera.compat;

/** Holds the dispatcher that camera configurations are queued on. */
public final class CameraCompatHolder {
    /**
     * Starts as null until a dispatcher is assigned.
     */
    public Object dispatcher;
}
