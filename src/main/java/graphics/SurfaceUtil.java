/*
 * Hands a transaction to the attached surface control, to be applied with its next drawn frame,
 * and returns the control's result.
 */
package graphics;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/** Surface helpers. */
public final class SurfaceUtil {
    public static boolean applyTransaction(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        return control.applyTransactionOnDraw(transaction);
    }
}
