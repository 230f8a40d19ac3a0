package subtitle;

import extractor.Extractor;

import media.Parsers;

/**
 * Extracts the samples of a stream, parsing its subtitles with the given parsers.
 */
public class SubtitleExtractor implements Extractor {
    public final Parsers parsers;
    public final int flags;

    /**
     * Both are kept as given; the flags are not checked here.
     */
    public SubtitleExtractor(Parsers parsers, int flags) {
        this.parsers = parsers;
        this.flags = flags;
    }
}
