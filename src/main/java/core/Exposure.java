package core;

import camera.ZoomState;

/** A fixed copy of a zoom state. */
public class Exposure {
    public final float value;

    public Exposure(float value) {
        this.value = value;
    }

    /**
     * Copies only the zoom ratio, so later changes to the state do not show here.
     */
    public static Exposure snapshot(ZoomState state) {
        return new Exposure(state.zoomRatio);
    }
}
