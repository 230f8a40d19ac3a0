package encoder;

/**
 * An encoder cannot take its settings.
 */
public final class InvalidConfigException extends Exception {
}
