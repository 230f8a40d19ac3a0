package eventstore;

/**
 * Schedules events for storing and upload.
 */
public interface Scheduler {
}
