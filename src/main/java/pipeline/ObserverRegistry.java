package pipeline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The observers of a source, with the source's own callbacks. */
public class ObserverRegistry {
    public final Source source = new Source();
    /**
     * Keyed by observer; putting the same key again replaces its earlier value.
     */
    public final Map<Object, Object> observers = new HashMap<>();

    /** The source, holding its callbacks. */
    public static class Source {
        public final ArrayList<Object> callbacks = new ArrayList<>();
    }
}
