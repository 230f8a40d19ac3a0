/*
 * Records the latest target state and posts one frame task for the view; posted is never reset
 * here, so later calls only update targetState.
 */
package sheet;

import android.view.View;

import app.async.TaskRunnable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Keeps a bottom sheet settling towards a state on each animation frame. */
public final class SettleRunnable {
    public final BottomSheetBehavior<?> behavior;
    public final View view;
    public int targetState;
    public boolean posted;

    public SettleRunnable(BottomSheetBehavior<?> behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    /**
     * A second call before the frame runs just replaces targetState, and the posted flag keeps a
     * second TaskRunnable from being queued.
     */
    public void continueSettling(int state) {
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new TaskRunnable(this, 10));
            posted = true;
        }
    }
}
