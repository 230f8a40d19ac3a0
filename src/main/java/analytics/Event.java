package analytics;

/** An analytics event. */
public class Event {
}
