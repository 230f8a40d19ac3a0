/*
 * Tracks one activity's start and destruction; when it is destroyed before starting, a later pause
 * of an activity with the same hash code hands the recreating token to LifecycleReflection so that
 * activity is stopped.
 */
package recreator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Watches an activity being recreated, and queues its stop if it is destroyed without stopping. */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentlyRecreatingToken;
    private Activity activity;
    private final int activityHash;
    private boolean started;
    private boolean destroyed;
    private boolean stopQueued;

    public LifecycleCallbacks(Activity activity) {
        this.activity = activity;
        // The hash is kept because the reference is cleared on destroy, yet a later pause must
        // still be matched.
        activityHash = activity.hashCode();
    }

    @Override
    public void onActivityStarted(Activity started) {
        if (activity == started) this.started = true;
    }

    @Override
    public void onActivityPaused(Activity paused) {
        if (destroyed && !started && !stopQueued && paused.hashCode() == activityHash) {
            // stopQueued stays false if the queue attempt fails, so a later pause may try again,
            // though the token is already cleared.
            stopQueued = LifecycleReflection.queueOnStop(currentlyRecreatingToken, paused);
            currentlyRecreatingToken = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity gone) {
        if (activity == gone) {
            activity = null;
            destroyed = true;
        }
    }

    @Override
    public void onActivityCreated(Activity created, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity resumed) {
    }

    @Override
    public void onActivityStopped(Activity stopped) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity saved, Bundle state) {
    }
}
