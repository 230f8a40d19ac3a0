package animation;

import android.os.Handler;

import app.async.TaskRunnable;
import com.facebook.common.time.Clock;

/** Stops an animation once it has been inactive for more than two seconds. */
public final class AnimationController {
    public final Clock clock;
    public final FrameScheduler frameScheduler = new FrameScheduler();
    private final Handler handler;
    public long lastActiveTime;
    public boolean checkScheduled;

    public AnimationController(Clock clock, Handler handler) {
        this.clock = clock;
        this.handler = handler;
    }

    /**
     * Synchronized so that concurrent calls post only one check while checkScheduled is true.
     */
    public synchronized void scheduleCheck() {
        if (!checkScheduled) {
            checkScheduled = true;
            // The check runs one second later on the handler's thread.
            handler.postDelayed(new TaskRunnable(this, 28), 1000);
        }
    }

    /** The animation's frames; it tells its listener of a stop, or stops itself. */
    public static final class FrameScheduler {
        public boolean notifiesListener;
        public StopListener listener;
        public boolean stopped;

        /**
         * Only sets the flag; the listener is not told.
         */
        public void stop() {
            stopped = true;
        }
    }

    /** Hears that an animation went inactive. */
    public interface StopListener {
        void onStop();
    }
}
