package messaging;

/** Sends messages on behalf of its host. */
public final class MessageSender {
    public final Object host;

    public MessageSender(Object host) {
        this.host = host;
    }
}
