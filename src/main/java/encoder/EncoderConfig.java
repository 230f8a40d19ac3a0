package encoder;

/**
 * Settings of an encoder.
 */
public class EncoderConfig {
}
