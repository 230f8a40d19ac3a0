package events;

/** The data of a reported event. */
public class EventPayload {
}
