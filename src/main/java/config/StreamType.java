package config;

/** The kind of stream a use case captures. */
public enum StreamType {
    /**
     * This is the sole constant, so a switch on StreamType has only this case.
     */
    STREAM_SHARING
}
