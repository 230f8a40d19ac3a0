package ui;

import android.view.Choreographer;

/** Runs timers' idle work on each frame while it is posted. */
public interface IdleCallback extends Choreographer.FrameCallback {
}
