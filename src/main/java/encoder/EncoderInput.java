package encoder;

/**
 * How data reaches an encoder.
 */
public interface EncoderInput {
}
