package errors;

// An unchecked failure that carries a message.
public class MessageException extends RuntimeException {
    /**
     * Unchecked, so it can pass through code that declares no exceptions.
     */
    public MessageException(String message) {
        super(message);
    }
}
