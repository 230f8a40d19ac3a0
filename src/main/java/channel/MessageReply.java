package channel;

/**
 * Sends the answer to a channel message.
 */
public interface MessageReply {
    /**
     * The answer is untyped; the channel decides how to encode it.
     */
    void reply(Object answer);
}
