package swiperefresh;

/**
 * A callback handed to a config's visitOptions for each of its options.
 */
public interface ActionCallback {
}
