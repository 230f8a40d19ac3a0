/*
 * Keeps the queued items and a map from each item to its engine state; update rebuilds that map so
 * every queued item shares one state.
 */
package camera;

import collect.ImmutableList;
import media.DeviceOptions;
import period.MediaItem;
import player.Engine;

import java.util.HashMap;
import java.util.Map;

/** The playback queue as analytics sees it, and the engine state of each queued item. */
public class SessionBuilder {
    public Object items;
    public Object firstItem;
    public MediaItem selectedItem;
    public Object resolvedItem;
    public Object options;
    public final Map<Object, Object> itemStates = new HashMap<>();

    public static MediaItem resolve(Engine engine, ImmutableList items, MediaItem firstItem, DeviceOptions options) {
        return items.contains(firstItem) ? firstItem : null;
    }

    public void update(Object state) {
        // Clearing first drops the states of items no longer queued; items must hold an
        // ImmutableList or the cast fails.
        itemStates.clear();
        for (Object item : (ImmutableList) items) {
            itemStates.put(item, state);
        }
    }
}
