package loading;

import java.util.function.Supplier;

/**
 * Loads its data from its source, again on each reload.
 */
public class LoaderHost {
    public Supplier<?> source;
    public Object data;

    public void reload() {
        // Replaces data with a fresh get, so source must be set first.
        data = source.get();
    }
}
