package lists;

import java.util.Arrays;
import java.util.List;

/** Views an array as a list. */
public final class Lists {
    public static <T> List<T> asList(T[] items) {
        // Writes through to the array, and the list can't grow or shrink.
        return Arrays.asList(items);
    }
}
