package subtitle;

/**
 * One subtitle sample as it was read from a stream.
 */
public class SubtitleSample {
}
