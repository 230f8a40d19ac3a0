package config;

/** A media configuration queued or stored for playback. */
public final class MediaConfig {
}
