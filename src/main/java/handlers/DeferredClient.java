package handlers;

import java.util.ArrayList;
import java.util.List;

/** Keeps calls made before it was ready, and runs them later. */
public final class DeferredClient {
    public final List<Runnable> pending = new ArrayList<>();

    /**
     * Runs calls in the order added; if one throws, clear() is skipped and all stay pending.
     */
    public void runPending() {
        for (Runnable call : pending) {
            call.run();
        }
        pending.clear();
    }
}
