package camera;

/** A camera's extended configuration; DEFAULT adds nothing to the camera's own. */
public final class CameraConfigs {
    public static final CameraConfigs DEFAULT = new CameraConfigs();
}
