package ssa;

import java.util.List;

import text.SubtitleParser;

/** Parses SSA subtitles, set up by the format's initialization data. */
public class SsaParser implements SubtitleParser {
    public final List<byte[]> initializationData;

    /**
     * Keeps the given list itself, so later changes to it are seen.
     */
    public SsaParser(List<byte[]> initializationData) {
        this.initializationData = initializationData;
    }
}
