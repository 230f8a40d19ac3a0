package video;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import cameraimpl.SessionConfigBuilder;

/**
 * A capture callback that completes a stream update once a capture carries its tag.
 */
public final class SurfaceUpdateCallback {
    public final AtomicBoolean isCancelled;
    public final CallbackToFutureAdapter.Completer<Object> completer;
    public final SessionConfigBuilder builder;

    /**
     * The cancel flag and completer are the caller's own objects, not copies, so changes made on
     * either side are seen by both.
     */
    public SurfaceUpdateCallback(AtomicBoolean isCancelled, CallbackToFutureAdapter.Completer<Object> completer, SessionConfigBuilder builder) {
        this.isCancelled = isCancelled;
        this.completer = completer;
        this.builder = builder;
    }
}
