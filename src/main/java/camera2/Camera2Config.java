/*
 * Reads camera2 session options from an options bundle through ReadableConfig; the two keys name
 * capture-session options and the physical camera id of camera events.
 */
package camera2;

import config.ReadableConfig;
import impl.ConfigOption;
import impl.OptionsBundle;

/**
 * Camera2 options of a session.
 */
public final class Camera2Config extends ReadableConfig {
    public static final ConfigOption SESSION_OPTION = new ConfigOption("camera2.cameraCaptureSession.option");
    public static final ConfigOption PHYSICAL_CAMERA_ID_OPTION = new ConfigOption("camera2.cameraEvent.physicalCameraId");

    public Camera2Config(OptionsBundle options) {
        super(options);
    }
}
