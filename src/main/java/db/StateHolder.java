package db;

/**
 * Holds the current state; set replaces it when the expected state is null or still current.
 */
public class StateHolder {
    public Object value;

    public boolean set(Object expected, Object update) {
        // Uses equals, so an equal but distinct object still counts as current. A null value never
        // matches a non-null expected.
        if (expected != null && !expected.equals(value)) {
            return false;
        }
        value = update;
        return true;
    }
}
