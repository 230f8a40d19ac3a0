package work;

import executors.ExecutorBundle;

/** Hands work items to its dispatcher's executors. */
public class WorkScheduler {
    public final ExecutorBundle dispatcher;

    /**
     * All work goes to this one bundle's executors; the bundle never changes.
     */
    public WorkScheduler(ExecutorBundle dispatcher) {
        this.dispatcher = dispatcher;
    }
}
