/*
 * Holds entries by key beside a shared lock object; release only marks an entry released and
 * leaves it in the map.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

/** A registry of entries. */
public class Registry {
    public final Object lock = new Object();
    public final Map<RegistryKey, RegistryEntry> entries = new HashMap<>();

    public void release(RegistryEntry entry) {
        entry.released = true;
    }
}
