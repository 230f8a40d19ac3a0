package camera;

/** A camera's configuration. */
public class CameraConfig {
}
