package camera;

import android.hardware.camera2.TotalCaptureResult;

/** Waits for the next capture result, then asks to be removed. */
public class CaptureListener {
    public TotalCaptureResult result;

    public boolean onCaptureCompleted(TotalCaptureResult result) {
        this.result = result;
        return true;
    }
}
