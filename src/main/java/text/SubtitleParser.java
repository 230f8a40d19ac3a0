package text;

/** Parses subtitle samples of one format into cues. */
public interface SubtitleParser {
}
