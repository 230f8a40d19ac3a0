package monitor;

import androidx.lifecycle.MutableLiveData;

import camera.ZoomState;
import core.Exposure;

/** The camera's zoom control: its state, and the zoom posted to observers. */
public class NetworkMonitor {
    public boolean active;
    public Object zoomState = new ZoomState();
    public Object cameraInfo;
    public Object cameraControl;
    public final MutableLiveData<Exposure> liveZoomState = new MutableLiveData<>();

    /**
     * Safe from any thread. Observers get values on the main thread, and of several quick posts
     * only the last is delivered.
     */
    public void postState(Exposure state) {
        liveZoomState.postValue(state);
    }
}
