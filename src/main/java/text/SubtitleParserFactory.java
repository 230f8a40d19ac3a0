package text;

import media.Format;

/**
 * Makes subtitle parsers for the formats it supports.
 */
public interface SubtitleParserFactory {
    boolean supportsFormat(Format format);

    /**
     * Create is declared to return Object, not a SubtitleParser.
     */
    Object create(Format format);

    int getCueReplacementBehavior(Format format);
}
