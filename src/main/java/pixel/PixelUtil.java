package pixel;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public final class PixelUtil {
    /**
     * Uses the system display metrics, not those of any context's resources.
     */
    public static float toPixelFromDip(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
