package messaging;

/** How a task queue runs its tasks. */
public class QueueOptions {
}
