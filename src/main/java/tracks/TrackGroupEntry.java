package tracks;

// A track group and its content.
public final class TrackGroupEntry {
    public final Object content;

    public TrackGroupEntry(Object content) {
        // Content is untyped and kept as given, unchecked.
        this.content = content;
    }
}
