package camera;

import android.graphics.Rect;

import androidx.concurrent.futures.k;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** A camera's id and zoom; the crop region shrinks around the sensor's centre as the zoom grows. */
public class CameraInfo {
    public final String cameraId;
    public final Rect sensorRect;
    public float zoomRatio = 1.0f;
    public k zoomCompleter;
    public final MutableLiveData<Object> state = new MutableLiveData<>();

    public CameraInfo(String cameraId, Rect sensorRect) {
        this.cameraId = cameraId;
        this.sensorRect = sensorRect;
    }

    public Rect getCropRegion() {
        int width = (int) (sensorRect.width() / zoomRatio);
        int height = (int) (sensorRect.height() / zoomRatio);
        int left = sensorRect.centerX() - width / 2;
        int top = sensorRect.centerY() - height / 2;
        return new Rect(left, top, left + width, top + height);
    }

    public LiveData<Object> getCameraState() {
        return state;
    }

    public void setZoomValue(float zoomRatio, k completer) {
        this.zoomRatio = zoomRatio;
        zoomCompleter = completer;
    }

    public String id() {
        return cameraId;
    }

    public LiveData<Object> lifecycle() {
        return state;
    }
}
