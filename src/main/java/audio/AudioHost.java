package audio;

// Hosts audio playback.
public final class AudioHost {
}
