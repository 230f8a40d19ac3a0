package capture;

import android.os.HandlerThread;

import camerapipeline.CameraPipeline;

import java.util.concurrent.Executor;

/** Runs a camera pipeline's captures on its own thread and executor. */
public final class CaptureRunner {
    /**
     * All three are fixed at construction; the constructor neither starts nor stops the thread.
     */
    public final CameraPipeline pipeline;
    public final HandlerThread handlerThread;
    public final Executor executor;

    public CaptureRunner(CameraPipeline pipeline, HandlerThread handlerThread, Executor executor) {
        this.pipeline = pipeline;
        this.handlerThread = handlerThread;
        this.executor = executor;
    }
}
