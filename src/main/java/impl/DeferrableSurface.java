package impl;

/**
 * A camera surface that may be made later.
 */
public class DeferrableSurface {
}
