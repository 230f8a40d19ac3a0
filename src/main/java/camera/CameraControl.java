package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;

import java.util.LinkedHashSet;
import java.util.Set;

/** The capture session's settings: its capture callbacks, session updates and AF trigger. */
public class CameraControl {
    public static class Config {
        public Object info;
    }

    public final Config config = new Config();
    public final CameraCharacteristics characteristics;
    public final Set<CameraCaptureSession.CaptureCallback> captureCallbacks = new LinkedHashSet<>();
    public long sessionUpdateId;
    public int afTrigger;
    public CameraConfigs cameraConfig;

    public CameraControl(CameraCharacteristics characteristics, CameraInfo info) {
        this.characteristics = characteristics;
        config.info = info;
    }

    public void addCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
        captureCallbacks.add(callback);
    }

    public void removeCaptureCallback(CameraCaptureSession.CaptureCallback callback) {
        captureCallbacks.remove(callback);
    }

    public void update(CameraConfigs cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public long updateSessionConfig() {
        return ++sessionUpdateId;
    }

    public int getSupportedAfMode(int preferredMode) {
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == preferredMode) {
                    return mode;
                }
            }
        }
        return CameraCharacteristics.CONTROL_AF_MODE_OFF;
    }
}
