package tx3g;

import java.util.List;

import text.SubtitleParser;

/** Parses tx3g subtitles, set up by the format's initialization data. */
public class Tx3gParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    public Tx3gParser(List<byte[]> initializationData) {
        // Keeps the given list itself, not a copy.
        this.initializationData = initializationData;
    }
}
