package eventstore;

import persistence.StoreFunction;

/**
 * Work on the store's database, run by inTransaction.
 */
public interface DatabaseFunction extends StoreFunction {
    Object applyToDatabase(Object db);

    @Override
    default Object call(Object db) {
        // StoreFunction callers reach applyToDatabase through this, so implementers write only
        // applyToDatabase.
        return applyToDatabase(db);
    }
}
