package video;

/** A video encoder session that can be ended. */
public interface EncoderSession {
    /**
     * Ends the session; VideoEncoderSession marks itself released and completes its release
     * completer.
     */
    void terminate();
}
