package encoder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import camera.StateObserver;

/** An encoder input's state observers, each with its executor, and the latest state. */
public class Registry {
    /**
     * LinkedHashMap keeps the observers in the order they were added.
     */
    public final Map<StateObserver, Executor> listeners = new LinkedHashMap<>();
    public Object latestState;
}
