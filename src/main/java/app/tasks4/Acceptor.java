package app.tasks4;

/** Takes a value handed on by a task. */
public interface Acceptor {
    /**
     * Takes any object, and the caller decides its type.
     */
    void accept(Object value);
}
