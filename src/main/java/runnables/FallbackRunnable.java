package runnables;

/**
 * A fallback that has nothing to undo.
 */
public final class FallbackRunnable implements Runnable {
    public final int kind;

    public FallbackRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Does nothing; kind is stored but not read here.
     */
    @Override
    public void run() {
    }
}
