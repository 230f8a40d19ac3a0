package camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

/** Watches capture results for the focus of one startFocusAndMetering() request. */
public class AfCallback extends CaptureListener {
    final FocusMeteringControl control;
    final boolean focusLocked;
    final long sessionUpdateId;

    public AfCallback(FocusMeteringControl control, boolean focusLocked, long sessionUpdateId) {
        this.control = control;
        this.focusLocked = focusLocked;
        this.sessionUpdateId = sessionUpdateId;
    }

    // A result's sequence id is the session update its request was built under: earlier ones
    // predate the new regions. Once AF is locked, or was not asked for, the request completes.
    @Override
    public boolean onCaptureCompleted(TotalCaptureResult result) {
        Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
        // A missing AF state counts as neither focused nor locked.
        boolean focused = afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
        // NOT_FOCUSED_LOCKED also ends the scan, but as a failure.
        boolean locked = focused || afState != null && afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED;
        if (result.getSequenceId() < sessionUpdateId || control.afRequested && !locked) {
            return false;
        }
        control.afCompleted = true;
        // Without an AF request, the request completes as not succeeded.
        control.afSucceeded = control.afRequested && focused;
        if (control.focusCompleter != null) {
            control.focusCompleter.set(control.afSucceeded);
            // Cleared so the completer is set only once.
            control.focusCompleter = null;
        }
        return true;
    }
}
