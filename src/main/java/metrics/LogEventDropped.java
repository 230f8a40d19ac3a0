package metrics;

/**
 * A count of events dropped for one reason.
 */
public final class LogEventDropped {
    public final long eventsDroppedCount;
    public final DropReason reason;

    public LogEventDropped(long eventsDroppedCount, DropReason reason) {
        this.eventsDroppedCount = eventsDroppedCount;
        this.reason = reason;
    }
}
