package scheduling;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/** Runs delayed tasks on one background thread. */
public class ScheduledExecutor extends ScheduledThreadPoolExecutor {
    public ScheduledExecutor() {
        // One core thread, so delayed tasks run one at a time.
        super(1);
    }
}
