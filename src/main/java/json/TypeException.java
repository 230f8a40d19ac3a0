package json;

/** A type that can't be made or read. */
public class TypeException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it.
     */
    public TypeException(String message) {
        super(message);
    }
}
