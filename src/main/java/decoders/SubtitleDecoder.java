package decoders;

import java.util.List;

import text.SubtitleParser;

/** Parses bitmap subtitles: PGS (kind 1) or VobSub, set up by its initialization data. */
public class SubtitleDecoder implements SubtitleParser {
    public final int kind;
    public final List<byte[]> initializationData;

    /**
     * This constructor leaves the initialization data null, and the other one leaves kind at 0.
     */
    public SubtitleDecoder(int kind) {
        this.kind = kind;
        this.initializationData = null;
    }

    public SubtitleDecoder(List<byte[]> initializationData) {
        this.kind = 0;
        this.initializationData = initializationData;
    }
}
