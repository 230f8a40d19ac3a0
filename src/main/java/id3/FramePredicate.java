package id3;

/** Picks the ID3 frames to decode. */
public interface FramePredicate {
    /**
     * True to decode the frame with this four-character id.
     */
    boolean accept(String frameId);
}
