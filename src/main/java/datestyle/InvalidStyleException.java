package datestyle;

/** Thrown for a style that has no code. */
public class InvalidStyleException extends Exception {
    /**
     * This is a checked exception, so callers must catch it or declare it.
     */
    public InvalidStyleException(String message, int code) {
        super(message);
    }
}
