package jobs;

/** A piece of work to run. */
public class WorkItem {
    /**
     * The work this item runs, set once at construction.
     */
    public final Runnable work;

    public WorkItem(Runnable work) {
        this.work = work;
    }
}
