package extractor;

/**
 * Makes the extractors to try on a stream.
 */
public interface ExtractorFactory {
    /**
     * Gives the candidate extractors for one stream.
     */
    Extractor[] createExtractors();
}
