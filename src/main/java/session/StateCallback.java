package session;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Hears of a capture session's state.
 */
public abstract class StateCallback extends CameraCaptureSession.StateCallback {
}
