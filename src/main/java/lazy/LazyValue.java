package lazy;

import functions.Supplier;

// A value made by its supplier on first use, then kept.
public final class LazyValue {
    private Supplier supplier;
    private Object value;

    public LazyValue(Supplier supplier) {
        this.supplier = supplier;
    }

    /**
     * Synchronized so the supplier runs at most once. Clearing it afterwards lets it be collected,
     * and a null result is still kept.
     */
    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.get();
            supplier = null;
        }
        return value;
    }
}
