package requests;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;

import java.util.Map;

import impl.CaptureConfig;

/**
 * Builds camera2 requests from capture configs.
 */
public final class CaptureRequests {
    /**
     * A request of the config's template with the given parameters, or null without a device.
     */
    public static CaptureRequest build(CaptureConfig config, CameraDevice device, Map<CaptureRequest.Key, Object> parameters) throws CameraAccessException {
        // Without a device there is no request; callers must handle null.
        if (device == null) {
            return null;
        }
        CaptureRequest.Builder builder = device.createCaptureRequest(config.templateType);
        // Parameters are set in map order; an empty map keeps the template's defaults.
        for (Map.Entry<CaptureRequest.Key, Object> entry : parameters.entrySet()) {
            builder.set(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
