/*
 * Fans each configure outcome out to a list of platform state callbacks. For kind 0, onConfigured
 * first sets the owning capture session to OPENED under its lock, so the listeners already see the
 * new state.
 */
package session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;

/**
 * Several session callbacks as one; kind 0 is a capture session's own, which opens it.
 */
public final class CombinedStateCallback extends StateCallback {
    public final List callbacks;
    public final int kind;
    public CaptureSession captureSession;

    public CombinedStateCallback(List callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // captureSession must be set before a kind 0 callback fires, or this throws
        // NullPointerException.
        if (kind == 0) {
            synchronized (captureSession.sessionLock) {
                captureSession.setState(4);
            }
        }
        for (Object callback : callbacks) {
            ((CameraCaptureSession.StateCallback) callback).onConfigured(session);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        for (Object callback : callbacks) {
            ((CameraCaptureSession.StateCallback) callback).onConfigureFailed(session);
        }
    }
}
