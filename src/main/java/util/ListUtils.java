/*
 * Returns a list's last element by reading the index at size minus one.
 */
package util;

import java.util.List;

/** Helpers for lists. */
public final class ListUtils {
    public static <T> T lastItem(List<T> list) {
        // An empty list makes this get(-1), which throws IndexOutOfBoundsException.
        return list.get(list.size() - 1);
    }
}
