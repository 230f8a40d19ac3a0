package camera;

/** The camera's current zoom ratio. */
public class ZoomState {
    /**
     * Starts at 1.0, meaning no zoom until setZoomRatio is called.
     */
    public float zoomRatio = 1.0f;

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }
}
