/*
 * Maps string ids to open handle objects in a plain HashMap; lookup returns null for an id with no
 * entry.
 */
package app.pdf;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps open handles under their ids.
 */
public class HandleRegistry {

    public final int registryKind;
    public final Map<String, Object> handles = new HashMap<>();

    public HandleRegistry(int registryKind) {
        this.registryKind = registryKind;
    }

    public Object lookup(String id) {
        return handles.get(id);
    }
}
