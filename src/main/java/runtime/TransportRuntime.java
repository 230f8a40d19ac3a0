package runtime;

/**
 * The event upload runtime; its name labels the dispatcher's log.
 */
public final class TransportRuntime {
}
