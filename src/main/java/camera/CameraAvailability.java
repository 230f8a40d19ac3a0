package camera;

/** Whether a camera can be opened. */
public final class CameraAvailability {
}
