package mediasource;

import text.SubtitleParserFactory;

/**
 * Makes the extractor for a subtitle format with the given parsers.
 */
public class SubtitleExtractorsFactory {
    /**
     * Fixed at construction.
     */
    public final SubtitleParserFactory subtitleParserFactory;

    public SubtitleExtractorsFactory(SubtitleParserFactory subtitleParserFactory) {
        this.subtitleParserFactory = subtitleParserFactory;
    }
}
