package encoder;

/**
 * An encoder cannot take its settings.
 */
public final class InvalidConfigException extends Exception {
    /**
     * With only a cause given, the message becomes the cause's toString.
     */
    public InvalidConfigException(Throwable cause) {
        super(cause);
    }
}
