package subtitleextractor;

import extractor.Extractor;
import media.Format;

/**
 * Extracts the cues of a subtitle stream with the given parser.
 */
public class SubtitleExtractor implements Extractor {
    public final Object subtitleParser;
    public final Format format;

    /**
     * The parser is untyped and stored without any check against the format.
     */
    public SubtitleExtractor(Object subtitleParser, Format format) {
        this.subtitleParser = subtitleParser;
        this.format = format;
    }
}
