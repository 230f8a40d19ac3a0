/*
 * Collects items in order; each build copies them, so later adds leave lists already built
 * unchanged.
 */
package collect;

import java.util.ArrayList;

/**
 * Collects items for an ImmutableList.
 */
public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ImmutableList build() {
        return new ImmutableList(items);
    }
}
