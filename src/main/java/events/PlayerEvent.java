package events;

/** A player event handed to a receiver. */
public final class PlayerEvent {
}
