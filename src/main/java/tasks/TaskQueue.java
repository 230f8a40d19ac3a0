package tasks;

/** A queue that a channel's handler runs its messages on. */
public class TaskQueue {
}
