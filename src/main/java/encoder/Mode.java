package encoder;

/** The data space an encoder writes: left to the config, or the codec's own default. */
public enum Mode {
    /**
     * The names are lowercase, so valueOf needs these exact spellings.
     */
    unspecified,
    codecDefault
}
