package impl;

/**
 * One output of a capture session.
 */
public class OutputConfig {
    /**
     * The surface this output writes to; null until it is set.
     */
    public DeferrableSurface surface;
}
