package parsing;

/**
 * Chooses which metadata frames to decode, by major version and frame id characters.
 */
public interface FrameFilter {
    boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
}
