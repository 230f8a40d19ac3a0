package backends;

import java.util.HashMap;
import java.util.Map;

import delivery.DefaultBackend;

/**
 * The backends that events can be sent to, by name.
 */
public class BackendRegistry {
    public final Map<String, DefaultBackend> backends = new HashMap<>();

    /**
     * Returns null for an unknown name; no backend is created.
     */
    public DefaultBackend lookup(String name) {
        return backends.get(name);
    }
}
