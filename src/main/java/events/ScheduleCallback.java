package events;

/**
 * Told whether an event was scheduled.
 */
public interface ScheduleCallback {
    // Null once the event is scheduled, else the reason it was not.
    void onSchedule(Exception error);
}
