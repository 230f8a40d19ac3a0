package reacthost;

import android.view.Choreographer;

/** Runs JS timers on each frame. */
public final class TimerManager {
    /**
     * The callback posted to the choreographer for each frame.
     */
    public final Choreographer.FrameCallback frameCallback;

    public TimerManager(Choreographer.FrameCallback frameCallback) {
        this.frameCallback = frameCallback;
    }
}
