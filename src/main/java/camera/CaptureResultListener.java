/*
 * Completes an exposure compensation change; the listener asks for removal only when it has
 * completed the change.
 */
package camera;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/** Completes an exposure compensation change once a capture result shows the new index. */
public class CaptureResultListener extends CaptureListener {
    public final int index;
    public final Completer completer;

    public CaptureResultListener(int index, Completer completer) {
        this.index = index;
        this.completer = completer;
    }

    @Override
    public boolean onCaptureCompleted(TotalCaptureResult result) {
        Integer exposureCompensation = result.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
        // A result without the exposure key returns false, so the listener waits for a later
        // result.
        return exposureCompensation != null && onCaptureResult(exposureCompensation);
    }

    public boolean onCaptureResult(int exposureCompensation) {
        // Matches only the requested index, then returns whatever set returns; for index 2, a
        // result showing 1 returns false and the listener stays.
        return exposureCompensation == index && completer.set(index);
    }
}
