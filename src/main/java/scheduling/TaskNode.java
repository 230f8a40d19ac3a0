package scheduling;

/** A task of a named queue. */
public final class TaskNode {
    /**
     * Both fields are fixed at construction.
     */
    public final String queue;
    public final Runnable work;

    public TaskNode(String queue, Runnable work) {
        this.queue = queue;
        this.work = work;
    }
}
