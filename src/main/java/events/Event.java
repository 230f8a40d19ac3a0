package events;

/** An event received by a host listener. */
public class Event {
}
