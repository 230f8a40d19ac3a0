/*
 * Copies the source list into an array at construction, so later changes to that list do not show
 * here; AbstractList makes add, set and remove throw UnsupportedOperationException.
 */
package collect;

import java.util.AbstractList;
import java.util.List;

/**
 * A list that cannot change.
 */
public final class ImmutableList extends AbstractList<Object> {
    private final Object[] items;

    ImmutableList(List<Object> items) {
        this.items = items.toArray();
    }

    public static ImmutableList of(Object... items) {
        return new ImmutableList(java.util.Arrays.asList(items));
    }

    public static ImmutableList copyOf(List<Object> items) {
        return new ImmutableList(items);
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
