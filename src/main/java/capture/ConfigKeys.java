package capture;

// The capture configuration keys.
public final class ConfigKeys {
    /**
     * One shared instance; ConfigKey has no equals, so keys compare by identity.
     */
    public static final ConfigKey DEFAULT_KEY = new ConfigKey();
}
