package headercache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The headers sent with every request. */
public final class HeaderCache {
    /**
     * A concurrent map, so it can be changed while requests read it; null keys or values throw.
     */
    public static final Map<String, String> headers = new ConcurrentHashMap<>();

    private HeaderCache() {}
}
