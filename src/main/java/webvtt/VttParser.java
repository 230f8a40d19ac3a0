package webvtt;

import text.SubtitleParser;

/** Parses WebVTT subtitles. */
public class VttParser implements SubtitleParser {
}
