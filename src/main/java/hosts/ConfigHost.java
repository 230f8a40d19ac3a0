package hosts;

/** Holds a configuration that tasks hand to listeners. */
public final class ConfigHost {
    public final Object config;

    public ConfigHost(Object config) {
        // Held untyped, kept as given and never replaced.
        this.config = config;
    }
}
