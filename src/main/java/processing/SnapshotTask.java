package processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Asks the processor for a JPEG snapshot of its next frame; the future completes when it is taken.
 */
public final class SnapshotTask implements CallbackToFutureAdapter.Resolver<Object> {
    public final DefaultSurfaceProcessor processor;
    public final int jpegQuality;
    public final int rotationDegrees;

    public SnapshotTask(DefaultSurfaceProcessor processor, int jpegQuality, int rotationDegrees) {
        this.processor = processor;
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        // The completer is stored only on the GL executor; a released processor fails the future
        // at once instead of storing it.
        processor.executeSafely(() -> processor.pendingSnapshots.put(this, completer),
                () -> completer.setException(new Exception("Failed to snapshot: OpenGLRenderer not ready.")));
        // The returned string only labels the future in its description.
        return "DefaultSurfaceProcessor#snapshot";
    }
}
