package app.camera.compat;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The requests still running, each until its listener is done. */
public class RequestMonitor {
    /**
     * Copy-on-write, so it can be iterated while requests are added or removed.
     */
    public final List<Object> requests = new CopyOnWriteArrayList<>();
}
