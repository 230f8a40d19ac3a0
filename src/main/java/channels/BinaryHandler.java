package channels;

/** Handles binary messages of a channel. */
public interface BinaryHandler {
    /**
     * The message arrives already as a string, and the answer goes out through reply.
     */
    void onMessage(String message, Reply reply);
}
