/*
 * Wraps varargs in Arrays.asList, giving a fixed-size list backed by the array.
 */
package lists;

import java.util.Arrays;
import java.util.List;

/**
 * Makes lists.
 */
public final class ListBuilder {
    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return Arrays.asList(items);
    }
}
