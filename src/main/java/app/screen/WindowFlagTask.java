/*
 * A Runnable that adds or clears the keep-screen-on flag on one activity's window, chosen by a
 * mode fixed at construction.
 */
package app.screen;

import android.app.Activity;
import android.view.WindowManager;

public final class WindowFlagTask implements Runnable {

    // 0 turns keep-screen-on on, any other value turns it off
    public final int mode;
    public final Activity activity;

    public WindowFlagTask(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                activity.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            // Any nonzero mode, negatives included, clears the flag; clearing an unset flag is
            // harmless.
            default:
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
        }
    }

}
