/*
 * Holds one encoder setup's collaborators, its surface request, and the futures and completers
 * that go with it, along with a numeric state. The three-argument constructor stores the factory
 * and the executors. terminate marks the session released and completes the release completer, if
 * one is set, with null, which finishes that completer's future.
 */
package video;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import com.google.common.util.concurrent.ListenableFuture;

import camera.SurfaceRequest;
import encoder.EncoderImpl;

/**
 * A video encoder being set up for a surface request. State 0 is new, 2 configuring and 4
 * released.
 */
public class VideoEncoderSession implements EncoderSession {
    public Object encoderFactory;
    public Object executor;
    public Object sequentialExecutor;
    public EncoderImpl videoEncoder;
    public int state;
    public SurfaceRequest surfaceRequest;
    public ListenableFuture<Object> surfaceFuture;
    public ListenableFuture<Object> releaseFuture;
    public Completer<Object> surfaceCompleter;
    public Completer<Object> releaseCompleter;

    /**
     * Leaves every field null and the state at 0, the new state.
     */
    public VideoEncoderSession() {
    }

    public VideoEncoderSession(Object encoderFactory, Object sequentialExecutor, Object executor) {
        this.encoderFactory = encoderFactory;
        this.sequentialExecutor = sequentialExecutor;
        this.executor = executor;
    }

    @Override
    public void terminate() {
        state = 4;
        // Terminating before a release completer exists only changes the state.
        if (releaseCompleter != null) {
            releaseCompleter.set(null);
        }
    }
}
