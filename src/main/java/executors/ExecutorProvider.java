/*
 * Provides an executor that runs each task immediately, on the calling thread.
 */
package executors;

import java.util.concurrent.Executor;

// Gives shared executors.
public final class ExecutorProvider {
    public static Executor directExecutor() {
        return Runnable::run;
    }
}
