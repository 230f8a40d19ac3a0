package messaging;

/**
 * Sends messages on.
 */
public interface MessageSink {
    void send(Message message);
}
