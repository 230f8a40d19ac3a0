package container;

import extractor.Extractor;

/**
 * Extracts the samples of a plain media container.
 */
public class ContainerExtractor implements Extractor {
}
