package metadata;

import java.util.Map;

/** The frames of an ID3 tag, by frame id. */
public class Id3Metadata {
    /**
     * Frame ids map to their raw bytes; the map is kept as passed, not copied.
     */
    public final Map<String, byte[]> frames;

    public Id3Metadata(Map<String, byte[]> frames) {
        this.frames = frames;
    }
}
