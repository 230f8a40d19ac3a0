/*
 * Bridges platform configure callbacks to the opener. Each outcome goes first to the opener's
 * state callback, then completes the opener's opening future with the session or with an
 * IllegalStateException.
 */
package session;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Tells the opener's state callback, then completes its session future, from the platform's callbacks.
 */
public final class SessionStateCallback extends CameraCaptureSession.StateCallback {
    public final SessionOpener opener;
    public final int kind;

    public SessionStateCallback(SessionOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // The opener's stateCallback and opening future must both be set before the platform calls
        // back.
        opener.stateCallback.onConfigured(session);
        opener.opening.set(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        opener.stateCallback.onConfigureFailed(session);
        opener.opening.setException(new IllegalStateException("onConfigureFailed"));
    }
}
