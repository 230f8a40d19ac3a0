package tasks;

/** Work that follows a task and gives the next task's result. */
public interface TaskContinuation {
    /**
     * A thrown exception becomes the next task's error in TaskRunnable.
     */
    Object then(Task task) throws Exception;
}
