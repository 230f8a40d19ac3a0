package lambdas;

// Maps one value to another.
public interface Function {
    /**
     * Untyped, so callers cast both the value and the result.
     */
    Object apply(Object value);
}
