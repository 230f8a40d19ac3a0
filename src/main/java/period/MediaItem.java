package period;

/** An item in the playback queue. */
public class MediaItem {
}
