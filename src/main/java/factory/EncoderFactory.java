package factory;

/**
 * Makes encoders.
 */
public class EncoderFactory {
}
