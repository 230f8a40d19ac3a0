package mediasource;

import extractor.Extractor;
import media.Format;

/**
 * Stands for a stream whose format no parser reads.
 */
public class UnsupportedFormatExtractor implements Extractor {
    public final Format format;

    public UnsupportedFormatExtractor(Format format) {
        this.format = format;
    }
}
