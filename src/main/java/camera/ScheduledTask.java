/*
 * Finishes a focus request after a delay, but only while the control's requestId still matches the
 * one captured here. Kind 0 resolves any pending focus future as false; other kinds reset all
 * three region arrays and push a new session config.
 */
package camera;

import android.hardware.camera2.params.MeteringRectangle;

/** Ends a focus request: kind 0 times it out unfocused, kind 1 cancels its regions; a later request wins. */
public class ScheduledTask implements Runnable {
    private final int kind;
    private final long requestId;
    private final FocusMeteringControl control;

    public ScheduledTask(int kind, long requestId, FocusMeteringControl control) {
        this.kind = kind;
        this.requestId = requestId;
        this.control = control;
    }

    @Override
    public void run() {
        // A newer request has replaced this id, so this stale task does nothing.
        if (requestId != control.requestId) {
            return;
        }
        if (kind == 0) {
            if (control.focusCompleter != null) {
                control.focusCompleter.set(false);
                control.focusCompleter = null;
            }
        } else {
            MeteringRectangle[] empty = FocusMeteringControl.EMPTY_RECTANGLES;
            control.afRectangles = control.aeRectangles = control.awbRectangles = empty;
            control.cameraControl.updateSessionConfig();
        }
    }
}
