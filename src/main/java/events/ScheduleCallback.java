package events;

/**
 * Told whether an event was scheduled.
 */
public interface ScheduleCallback {
}
