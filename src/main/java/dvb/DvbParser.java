package dvb;

import java.util.List;

import text.SubtitleParser;

/** Parses DVB subtitles, set up by the format's initialization data. */
public class DvbParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    /**
     * Keeps the given list, not a copy, so later changes to it show here.
     */
    public DvbParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
