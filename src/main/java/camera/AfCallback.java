package camera;

import android.hardware.camera2.CameraCaptureSession;

/** Watches capture results for the focus of one startFocusAndMetering() request. */
public class AfCallback extends CameraCaptureSession.CaptureCallback {
    final FocusMeteringControl control;
    final boolean focusLocked;
    final long sessionUpdateId;

    public AfCallback(FocusMeteringControl control, boolean focusLocked, long sessionUpdateId) {
        this.control = control;
        this.focusLocked = focusLocked;
        this.sessionUpdateId = sessionUpdateId;
    }
}
