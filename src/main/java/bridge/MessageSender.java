package bridge;

/** Hands the web messages of a page on to its listener. */
public class MessageSender {
    public final Object listener;

    public MessageSender(Object listener) {
        this.listener = listener;
    }
}
