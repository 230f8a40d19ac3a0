package imagecapture;

/** Hands a captured image (kind 0) or its preview bitmap (kind 1) to the surface's callback. */
public final class OutputTask implements Runnable {
    private final OutputSurface surface;
    private final Object output;

    public OutputTask(OutputSurface surface, Object output, int kind) {
        this.surface = surface;
        this.output = output;
    }

    @Override
    public void run() {
        // Adds the output on whichever thread runs this task, the same way for both kinds.
        surface.callback.outputs.add(output);
    }
}
