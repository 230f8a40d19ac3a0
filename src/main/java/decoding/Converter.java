package decoding;

/**
 * Converts a decoded value to another form.
 */
public interface Converter {
    /**
     * Input and output are untyped, so callers cast to the form they expect.
     */
    Object apply(Object input);
}
