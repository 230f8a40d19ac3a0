/*
 * Builds the platform SessionConfiguration at construction; the setters write straight into it and
 * unwrap returns that same object, so a change made after unwrap is seen by whoever holds it.
 */
package params;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * What a capture session is opened with, turned into the platform's at opening.
 */
public final class SessionConfigurationCompat {
    public final SessionConfigurationCompat impl = this;
    private final SessionConfiguration configuration;

    /**
     * Session type, outputs, executor and callback are fixed here; only the input configuration
     * and session parameters can be set later.
     */
    public SessionConfigurationCompat(int sessionType, ArrayList outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        configuration = new SessionConfiguration(sessionType, outputs, executor, callback);
    }

    public void setInputConfiguration(InputConfigurationCompat input) {
        configuration.setInputConfiguration(input.configuration);
    }

    public void setSessionParameters(CaptureRequest parameters) {
        configuration.setSessionParameters(parameters);
    }

    public SessionConfiguration unwrap() {
        return configuration;
    }
}
