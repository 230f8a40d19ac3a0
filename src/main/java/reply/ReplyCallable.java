package reply;

/**
 * Computes a reply.
 */
public interface ReplyCallable {
    /**
     * May throw checked exceptions, unlike Runnable.
     */
    Object call() throws Exception;
}
