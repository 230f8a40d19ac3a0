package backends;

/**
 * The backends that events can be sent to.
 */
public interface BackendRegistry {
}
