package messaging;

/**
 * A message waiting to be sent.
 */
public class Message {
}
