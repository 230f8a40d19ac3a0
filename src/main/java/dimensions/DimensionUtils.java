/*
 * Divides by the system display density, not an app context's; for example 300 px at density 2.0
 * gives 150.
 */
package dimensions;

import android.content.res.Resources;

/** Converts pixels to density-independent pixels. */
public final class DimensionUtils {
    public static float toDips(float pixels) {
        return pixels / Resources.getSystem().getDisplayMetrics().density;
    }
}
