package messages;

/** A message sent on a channel. */
public class Message {
}
