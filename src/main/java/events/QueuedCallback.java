package events;

/** A callback run from a queue. */
public interface QueuedCallback {
    /**
     * Called once the queue gets to this callback.
     */
    void execute();
}
