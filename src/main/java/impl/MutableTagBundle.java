/*
 * A TagBundle whose create starts from a fresh empty ArrayMap rather than the shared EMPTY
 * instance's map.
 */
package impl;

import android.util.ArrayMap;

/**
 * Tags that may still change.
 */
public final class MutableTagBundle extends TagBundle {
    public MutableTagBundle(ArrayMap tagMap) {
        super(tagMap);
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap());
    }
}
