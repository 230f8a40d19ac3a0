package ttml;

import text.SubtitleParser;

/** Parses TTML subtitles. */
public class TtmlParser implements SubtitleParser {
}
