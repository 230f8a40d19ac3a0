package common;

/**
 * A group of tracks of the same content.
 */
public class TrackGroup {
    /**
     * Starts at 0 until set.
     */
    public int length;
}
