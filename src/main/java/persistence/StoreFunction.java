package persistence;

/**
 * Work run on the store's database.
 */
public interface StoreFunction {
    /**
     * Takes the input the store passes in and returns the work's result.
     */
    Object call(Object input);
}
