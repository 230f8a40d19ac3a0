package video;

/** A task that runs once its future has succeeded. */
public interface PendingTask extends Runnable {
}
