/*
 * Holds three offload capability flags, then either packs them into an OffloadSupport or uses them
 * to decide whether to close a list of surfaces.
 */
package app.camera.compat;

import camerax.ClosableSurface;

import app.support.CameraLogger;

import shared.OffloadSupport;

import java.util.ArrayList;
import java.util.Iterator;

public final class OffloadSurfaceChecker {
    public boolean formatSupported;
    public boolean offloadAttributeOne;
    public boolean offloadAttributeTwo;

    public OffloadSupport build() {
        // Rejects a state with either secondary attribute set but the format flag clear, e.g.
        // false/true/false throws.
        if (!this.formatSupported && (this.offloadAttributeOne || this.offloadAttributeTwo)) {
            throw new IllegalStateException("Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new OffloadSupport(this);
    }

    public void closeSurfaces(ArrayList surfaces) {
        // Closes only when at least one flag is set and the list is non-null; a null or all-false
        // call does nothing and logs nothing.
        if ((this.formatSupported || this.offloadAttributeOne || this.offloadAttributeTwo) && surfaces != null) {
            Iterator it = surfaces.iterator();
            while (it.hasNext()) {
                ((ClosableSurface) it.next()).close();
            }
            CameraLogger.log("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
