package cameraimpl;

import impl.CaptureConfig;
import impl.MutableTagBundle;

/**
 * Builds a session config, with the capture config its repeating requests use.
 */
public class SessionConfigBuilder {
    public final CaptureConfig captureConfigBuilder = new CaptureConfig();

    public SessionConfigBuilder() {
        captureConfigBuilder.tagBundle = MutableTagBundle.create();
    }
}
