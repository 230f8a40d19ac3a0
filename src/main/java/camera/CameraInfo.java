/*
 * Holds the camera's id, sensor rectangle, zoom ratio and state LiveData, and listens to capture
 * results to finish a pending zoom.
 */
package camera;

import android.graphics.Rect;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import usecase.CanceledOperationException;

/** A camera's id and zoom; the crop region shrinks around the sensor's centre as the zoom grows, and a zoom completes once a result shows its crop region. */
public class CameraInfo extends CaptureListener {
    public final String cameraId;
    public final Rect sensorRect;
    public float zoomRatio = 1.0f;
    public Completer zoomCompleter;
    public final MutableLiveData<Object> state = new MutableLiveData<>();

    public CameraInfo(String cameraId, Rect sensorRect) {
        this.cameraId = cameraId;
        this.sensorRect = sensorRect;
    }

    public Rect getCropRegion() {
        // For a 4000x3000 sensor at zoom 2.0 this gives 2000x1500 centred at (2000, 1500), so the
        // region is (1000, 750, 3000, 2250); casting truncates any fractions.
        int width = (int) (sensorRect.width() / zoomRatio);
        int height = (int) (sensorRect.height() / zoomRatio);
        int left = sensorRect.centerX() - width / 2;
        int top = sensorRect.centerY() - height / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public LiveData<Object> getCameraState() {
        return state;
    }

    public void setZoomValue(float zoomRatio, Completer completer) {
        // An earlier zoom that is still pending fails with CanceledOperationException before the
        // new one replaces it, so its caller is not left waiting.
        if (zoomCompleter != null) {
            zoomCompleter.setException(new CanceledOperationException("There is a new zoom ratio being set."));
        }
        this.zoomRatio = zoomRatio;
        zoomCompleter = completer;
    }

    @Override
    public boolean onCaptureCompleted(TotalCaptureResult result) {
        // The expected region comes from the current zoom ratio; a result without a crop region
        // does not match, so the completer stays pending.
        if (zoomCompleter != null && getCropRegion().equals(result.get(CaptureResult.SCALER_CROP_REGION))) {
            zoomCompleter.set(null);
            zoomCompleter = null;
        }
        // Returning false keeps this listener registered, since the base CaptureListener returns
        // true to ask for removal.
        return false;
    }

    public String id() {
        return cameraId;
    }

    /**
     * Returns the same LiveData as getCameraState.
     */
    public LiveData<Object> lifecycle() {
        return state;
    }
}
