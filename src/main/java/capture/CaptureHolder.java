package capture;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.HashSet;

import app.tasks4.TaskRunnable;
import camera.CaptureListener;

/** A session's capture callback: each completed result goes to the listeners waiting for capture results. */
public final class CaptureHolder extends CameraCaptureSession.CaptureCallback {
    /**
     * Being a HashSet, it holds a listener added twice only once and delivers in no fixed order.
     */
    public final HashSet<CaptureListener> listeners = new HashSet<>();

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // Runs synchronously on the thread the session delivers callbacks on; nothing is posted
        // elsewhere.
        new TaskRunnable(16, this, result).run();
    }
}
