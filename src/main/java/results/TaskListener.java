package results;

/** Holds the result a task ended with. */
public class TaskListener {
    /**
     * Null until the task has ended.
     */
    public Object result;
}
