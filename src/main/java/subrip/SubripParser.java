package subrip;

import text.SubtitleParser;

/** Parses SubRip subtitles. */
public class SubripParser implements SubtitleParser {
}
