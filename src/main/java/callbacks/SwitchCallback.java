package callbacks;

import camera.SurfaceRequest;

/** Hears of a surface request's transformation info for a processor. */
public class SwitchCallback {
    public final int kind;
    public final Object processor;
    public final SurfaceRequest request;

    public SwitchCallback(int kind, Object processor, SurfaceRequest request) {
        this.kind = kind;
        this.processor = processor;
        this.request = request;
    }
}
