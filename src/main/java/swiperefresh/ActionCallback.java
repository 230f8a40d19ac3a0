package swiperefresh;

/**
 * A callback handed to a config's visitOptions for each of its options.
 */
import impl.ConfigOption;

public interface ActionCallback {
    /**
     * Called once per option while a config visits its options.
     */
    void visitOption(ConfigOption option);
}
