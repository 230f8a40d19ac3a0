/*
 * Finishes one step of encoder setup from a task's stored parts. The owner is cast to the encoder
 * session, and the payload request receives the surface with the session's sequential executor.
 * The context completer is then set to the session's encoder.
 */
package runnables;

import android.view.Surface;

import java.util.concurrent.Executor;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import camera.SurfaceRequest;
import eventstore.EventStoreTask;
import video.VideoEncoderSession;

/**
 * Hands an encoder's new surface to the listener's request and completes its setup.
 */
public final class SurfaceRunnable implements Runnable {
    public final int kind;
    public final EventStoreTask listener;
    public final Surface surface;

    public SurfaceRunnable(int kind, EventStoreTask listener, Surface surface) {
        this.kind = kind;
        this.listener = listener;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Each of these casts throws ClassCastException if the task holds other types.
        VideoEncoderSession session = (VideoEncoderSession) listener.owner;
        ((SurfaceRequest) listener.payload).provideSurface(surface, (Executor) session.sequentialExecutor, null);
        ((Completer) listener.context).set(session.videoEncoder);
    }
}
