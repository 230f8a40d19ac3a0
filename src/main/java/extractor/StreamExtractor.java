package extractor;

// Reads samples from a media stream.
public class StreamExtractor {
}
