/*
 * Delegates membership to List.contains, which compares items with equals.
 */
package collections;

import java.util.List;

/** Collection helpers. */
public final class CollectionUtils {
    public static boolean contains(List<?> list, Object item) {
        return list.contains(item);
    }
}
