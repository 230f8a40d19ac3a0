package camerax;

/**
 * A camera failure as the plugin reports it: a code, a message and details.
 */
public class CameraException extends Exception {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public CameraException(String code, String errorMessage, Object details) {
        // The message also goes to super, so getMessage returns the same text.
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
