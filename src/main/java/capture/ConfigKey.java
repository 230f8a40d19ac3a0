package capture;

// A key of a capture configuration.
public final class ConfigKey {
}
