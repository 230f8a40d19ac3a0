/*
 * Activity that keeps picture-in-picture mode and user-leave-hint listeners in copy-on-write sets.
 * Each listener is stored at most once, and removing one while a set is being iterated does not
 * disturb that pass.
 */
package activity;

import android.app.Activity;

import core.PipModeListener;
import video.LeaveHintListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** An activity that keeps picture-in-picture and leave-hint listeners. */
public class PipContext extends Activity {
    public final Set<PipModeListener> pipModeListeners = new CopyOnWriteArraySet<>();
    public final Set<LeaveHintListener> leaveHintListeners = new CopyOnWriteArraySet<>();

    public void removeOnPictureInPictureModeChangedListener(PipModeListener listener) {
        pipModeListeners.remove(listener);
    }

    public void removeOnUserLeaveHintListener(LeaveHintListener listener) {
        leaveHintListeners.remove(listener);
    }
}
