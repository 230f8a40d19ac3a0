package session;

import android.hardware.camera2.CameraDevice;

import java.util.List;

import concurrent.ListenableFuture;
import executors.SequentialExecutor;
import futures.SettableFuture;
import params.SessionConfigurationCompat;

/**
 * Opens capture sessions on a camera.
 */
public class SessionOpener {
    public final SequentialExecutor executor;
    public StateCallback stateCallback;
    public SettableFuture opening;

    public SessionOpener(SequentialExecutor executor) {
        this.executor = executor;
    }

    /**
     * A future of the platform session, which fails when the camera cannot open it.
     */
    public ListenableFuture openCaptureSession(CameraDevice device, SessionConfigurationCompat configuration, List surfaces) {
        // Each call replaces the future that the state callbacks complete.
        opening = new SettableFuture();
        try {
            device.createCaptureSession(configuration.unwrap());
        } catch (Exception e) {
            opening.setException(e);
        }
        return opening;
    }
}
