package session;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Completes the opener's session future from the platform's callbacks.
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
        opener.opening.set(session);
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        opener.opening.setException(new IllegalStateException("onConfigureFailed"));
    }
}
