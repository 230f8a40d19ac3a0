package activity;

import java.util.ArrayList;
import java.util.List;

/** Tasks waiting for the activity, run all at once. */
public class ActivityTasks {
    public final List<Runnable> tasks = new ArrayList<>();

    /**
     * Tasks must not add to the list while it is dispatched, or the loop throws
     * ConcurrentModificationException. If a task throws, the list is not cleared.
     */
    public static void dispatch(ActivityTasks activityTasks) {
        for (Runnable task : activityTasks.tasks) {
            task.run();
        }
        activityTasks.tasks.clear();
    }
}
