package inspectorcallbacks;

import com.facebook.react.runtime.ReactHostInspectorTarget;

/**
 * Hands the frame timings that an observer records to the host's inspector target.
 */
public final class FrameTimingsCallback {
    /**
     * The target that the recorded timings are handed to.
     */
    public final ReactHostInspectorTarget target;
    public final int kind;

    public FrameTimingsCallback(ReactHostInspectorTarget target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
