package mapping;

/** Maps a value to another. */
public interface Mapper {
    /**
     * Untyped, so callers cast both the input and the result.
     */
    Object map(Object input);
}
