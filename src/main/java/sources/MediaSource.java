package sources;

/** A source of media to play. */
public class MediaSource {
}
