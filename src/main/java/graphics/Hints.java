/*
 * Creates a new, empty SurfaceControl transaction for callers to fill and apply.
 */
package graphics;

import android.view.SurfaceControl;

/** Makes surface transactions. */
public final class Hints {
    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
