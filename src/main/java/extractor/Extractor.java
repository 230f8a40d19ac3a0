package extractor;

/**
 * Reads the samples of one container format.
 */
public interface Extractor {
}
