package extractor;

/** Maps times to stream positions. */
public interface SeekMap {
}
