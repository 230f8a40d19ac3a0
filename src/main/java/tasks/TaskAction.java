package tasks;

/**
 * The work a continuation does with the task before it.
 */
public interface TaskAction {
    /**
     * May throw any exception; the task passed in is the one before.
     */
    Object apply(TaskSource task) throws Exception;
}
