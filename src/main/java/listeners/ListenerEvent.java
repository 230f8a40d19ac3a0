package listeners;

/**
 * An event given to one listener.
 */
public interface ListenerEvent {
    /**
     * The listener comes in untyped, so implementations cast it to the type they serve.
     */
    void invoke(Object listener);
}
