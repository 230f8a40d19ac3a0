package camera;

/** A camera's info under a configuration. */
public final class CameraInfoConfig {
    public final CameraInfo cameraInfo;
    public final CameraConfigs config;

    public CameraInfoConfig(CameraInfo cameraInfo, CameraConfigs config) {
        this.cameraInfo = cameraInfo;
        this.config = config;
    }
}
