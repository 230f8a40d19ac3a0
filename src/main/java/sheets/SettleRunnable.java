package sheets;

import android.view.View;

import app.tasks3.DeferredAction;
import com.google.android.material.sidesheet.SideSheetBehavior;

/** Keeps a side sheet settling towards a state, one animation frame at a time. */
public final class SettleRunnable {
    public final SideSheetBehavior<?> sheet;
    public final View view;
    public int targetState;
    public boolean pending;

    public SettleRunnable(SideSheetBehavior<?> sheet, View view) {
        this.sheet = sheet;
        this.view = view;
    }

    /**
     * Pending is set before posting, so while it stays true further calls only change targetState.
     */
    public void settle(int state) {
        targetState = state;
        if (!pending) {
            pending = true;
            view.postOnAnimation(new DeferredAction(this, 4));
        }
    }
}
