/*
 * Copies three offload flags out of an OffloadSurfaceChecker once, at construction, so later
 * changes on the checker are not seen here.
 */
package shared;

import app.camera.compat.OffloadSurfaceChecker;

// The offload support flags, taken from a checker.
public final class OffloadSupport {
    public final boolean formatSupported;
    public final boolean offloadAttributeOne;
    public final boolean offloadAttributeTwo;

    public OffloadSupport(OffloadSurfaceChecker checker) {
        this.formatSupported = checker.formatSupported;
        this.offloadAttributeOne = checker.offloadAttributeOne;
        this.offloadAttributeTwo = checker.offloadAttributeTwo;
    }
}
