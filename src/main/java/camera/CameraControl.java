/*
 * Adds the camera's characteristics and settings to the capture session. It registers the
 * CameraInfo as a capture callback, counts session updates, holds the AF trigger, and checks AF
 * modes against what the camera reports.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;

/** The capture session's settings: its capture callbacks, session updates and AF trigger; the zoom hears its results. */
public class CameraControl extends CaptureSession {
    public static class Config {
        public Object info;
    }

    public final Config config = new Config();
    public final CameraCharacteristics characteristics;
    public long sessionUpdateId;
    public int afTrigger;
    public CameraConfigs cameraConfig;

    public CameraControl(CameraCharacteristics characteristics, CameraInfo info) {
        this.characteristics = characteristics;
        config.info = info;
        // Registering the info lets the zoom see each capture result and complete once the crop
        // region matches.
        addCaptureCallback(info);
    }

    public void addCaptureCallback(CaptureListener callback) {
        captureCallback.listeners.add(callback);
    }

    public void removeCaptureCallback(CaptureListener callback) {
        captureCallback.listeners.remove(callback);
    }

    public void update(CameraConfigs cameraConfig) {
        this.cameraConfig = cameraConfig;
    }

    public long updateSessionConfig() {
        // Pre-increment means the first call returns 1 and each later call returns a higher id
        // than the one before.
        return ++sessionUpdateId;
    }

    public int getSupportedAfMode(int preferredMode) {
        // The characteristic can be null, so that case falls through to AF off.
        int[] modes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == preferredMode) {
                    return mode;
                }
            }
        }
        // Reached when the preferred mode is not listed, so a request for a mode the camera lacks
        // gets AF off.
        return CameraCharacteristics.CONTROL_AF_MODE_OFF;
    }
}
