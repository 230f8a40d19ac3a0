package util;

/**
 * Takes a value.
 */
public interface Consumer {
    /**
     * Takes an untyped value, so each implementation must check or cast it itself.
     */
    void accept(Object value);
}
