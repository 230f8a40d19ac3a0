package impl;

import app.support.CameraLogger;

import camerax.ClosableSurface;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A camera surface that may be made later; the counts are of the surfaces in use and of all of them.
 */
public class DeferrableSurface implements ClosableSurface {
    /**
     * Static, so these counts span every surface.
     */
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger totalCount = new AtomicInteger();
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;

    /**
     * Only logs; the counts are passed in, not read from the static counters.
     */
    public void notifyClosed(int active, int total, String reason) {
        CameraLogger.debug("DeferrableSurface", reason + "[total_surfaces=" + total + ", used_surfaces=" + active + "]");
    }

    // Force-closes the surface; one that nothing uses terminates at once.
    public void close() {
        // Under the lock so closed and useCount are seen together. A surface still in use is
        // marked closed, but its future stays pending here.
        synchronized (lock) {
            closed = true;
            if (useCount == 0) terminationFuture.complete(null);
        }
    }
}
