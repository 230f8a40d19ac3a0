package compat;

import android.hardware.camera2.CameraCaptureSession;

/** Holds a capture session's state callback. */
public class SurfaceCallbackHolder {
    /**
     * Null until assigned.
     */
    public CameraCaptureSession.StateCallback callback;
}
