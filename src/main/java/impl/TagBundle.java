/*
 * Wraps a map of tags; EMPTY is one shared instance used as the default.
 */
package impl;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Tags carried by capture requests.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());

    public final Map tagMap;

    public TagBundle(ArrayMap tagMap) {
        this.tagMap = tagMap;
    }
}
