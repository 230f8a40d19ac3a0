package cameraimpl;

import impl.CaptureConfig;
import impl.MutableTagBundle;

/**
 * Builds a session config, with the capture config its repeating requests use.
 */
public class SessionConfigBuilder {
    public final CaptureConfig captureConfigBuilder = new CaptureConfig();
    public final java.util.List<Object> callbacks = new java.util.ArrayList<>();

    public SessionConfigBuilder() {
        // Set in the constructor, so a new builder never has a capture config without a tag
        // bundle.
        captureConfigBuilder.tagBundle = MutableTagBundle.create();
    }
}
