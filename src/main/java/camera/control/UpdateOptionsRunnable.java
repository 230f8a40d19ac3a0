/*
 * Runs on the control's serial executor to install the completer for a new options update and, if
 * the control is active, send the update to the session at once. Both kinds execute the same
 * steps; only the resolver's operation name differs.
 */
package camera.control;

import usecase.CanceledOperationException;

import futures.Results;

import adapters.FutureAdapter;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import camera2.ControlSession;
import camera2.SessionTask;

import listeners.ControlTask;

public final class UpdateOptionsRunnable implements Runnable {

    /**
     * 0 comes from the add path and 1 from the clear path of CaptureOptionsResolver.
     */
    public final int kind;

    public final CameraControlImpl owner;

    public final Completer completer;

    public UpdateOptionsRunnable(final CameraControlImpl oneTimeFocusModel, final Completer targetCompleter, final int kind) {
        this.kind = kind;
        owner = oneTimeFocusModel;
        completer = targetCompleter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Marked pending first, so that if the control is inactive, DispatchRunnable sends
                // the update when the control activates.
                owner.pendingUpdate = true;
                final Completer targetCompleter = completer;
                final CameraControlImpl control = owner;
                final CanceledOperationException reason = new CanceledOperationException("Camera2CameraControl was updated with new options.");
                // An earlier update that is still waiting is failed before being replaced, so
                // every caller's future settles even when updates arrive back to back.
                if (control.completer != null) {
                    control.completer.setException(reason);
                    control.completer = null;
                }
                control.completer = targetCompleter;
                if (control.active) {
                    final ControlSession cameraControlSession = control.session;
                    cameraControlSession.getClass();
                    // The ControlTask listener runs on the same serial executor as this runnable.
                    Results.wrap(FutureAdapter.toFuture(new SessionTask(cameraControlSession, 1))).addListener(new ControlTask(control, 1), control.executor);
                    // Cleared only after the request is sent, so an inactive control keeps the
                    // flag set until activation.
                    control.pendingUpdate = false;
                }
                break;
            }
            // Same sequence as case 0.
            default: {
                owner.pendingUpdate = true;
                final Completer targetCompleter = completer;
                final CameraControlImpl control = owner;
                final CanceledOperationException reason = new CanceledOperationException("Camera2CameraControl was updated with new options.");
                if (control.completer != null) {
                    control.completer.setException(reason);
                    control.completer = null;
                }
                control.completer = targetCompleter;
                if (control.active) {
                    final ControlSession cameraControlSession = control.session;
                    cameraControlSession.getClass();
                    Results.wrap(FutureAdapter.toFuture(new SessionTask(cameraControlSession, 1))).addListener(new ControlTask(control, 1), control.executor);
                    control.pendingUpdate = false;
                }
            }
        }
    }
}
