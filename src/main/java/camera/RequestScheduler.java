/*
 * Hands exposure compensation changes to an executor as DispatchTasks, with the completer that
 * reports each result.
 */
package camera;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import app.tasks.DispatchTask;
import exposure.ExposureControl;

/** Runs exposure compensation changes on the camera's executor. */
public class RequestScheduler {
    public final ExposureControl exposureControl;
    public final Executor executor;

    public RequestScheduler(ExposureControl exposureControl, Executor executor) {
        this.exposureControl = exposureControl;
        this.executor = executor;
    }

    public void setCompensation(int index, Completer completer) {
        // Returns at once; the change runs later on the executor, and the completer travels with
        // the task.
        executor.execute(new DispatchTask(exposureControl, index, completer, 10));
    }
}
