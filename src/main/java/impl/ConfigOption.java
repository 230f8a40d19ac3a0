package impl;

/**
 * The key of one camera option.
 */
public final class ConfigOption {
    /**
     * Identity, not this id, decides equality, so two options with the same id are different keys.
     */
    public final String id;

    public ConfigOption(String id) {
        this.id = id;
    }
}
