package lists;

import java.util.Arrays;
import java.util.List;

/**
 * Makes lists.
 */
public final class ListBuilder {
    public static List<Object> of(Object... items) {
        return Arrays.asList(items);
    }
}
