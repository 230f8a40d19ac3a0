package reply;

/**
 * Takes a reply.
 */
public interface ReplyConsumer {
    /**
     * The value may be any object, including null.
     */
    void accept(Object value);
}
