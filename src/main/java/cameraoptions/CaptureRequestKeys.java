package cameraoptions;

import android.hardware.camera2.CaptureRequest;

/**
 * Names capture request keys as options.
 */
public final class CaptureRequestKeys {
    public static Object toOption(CaptureRequest.Key<?> key) {
        // A key named android.control.aeMode gives
        // camera2.captureRequest.option.android.control.aeMode.
        return "camera2.captureRequest.option." + key.getName();
    }
}
