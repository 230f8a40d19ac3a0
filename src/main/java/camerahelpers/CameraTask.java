package camerahelpers;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicBoolean;

import cameracore.DynamicRange;
import cameraimpl.SessionConfigBuilder;
import processing.DefaultSurfaceProcessor;

/**
 * Kind 13 sets a processor's renderer up for a range and completes the completer; kind 16 cancels a
 * surface update, dropping its capture callback.
 */
public final class CameraTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object payload;

    public CameraTask(DefaultSurfaceProcessor processor, DynamicRange range, CallbackToFutureAdapter.Completer<Object> completer) {
        this(13, processor, range, completer);
    }

    public CameraTask(AtomicBoolean isCancelled, SessionConfigBuilder builder, Object callback, int kind) {
        this(kind, isCancelled, builder, callback);
    }

    private CameraTask(int kind, Object owner, Object target, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        if (kind == 13) {
            CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) payload;
            try {
                ((DefaultSurfaceProcessor) owner).glRenderer.initialize((DynamicRange) target);
                completer.set(null);
            } catch (RuntimeException e) {
                completer.setException(e);
            }
        } else {
            ((AtomicBoolean) owner).set(true);
            ((SessionConfigBuilder) target).captureConfigBuilder.cameraCaptureCallbacks.remove(payload);
        }
    }
}
