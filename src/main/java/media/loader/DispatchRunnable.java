/*
 * Runs one of many small deferred actions chosen by an integer kind, casting the stored target and
 * argument to the types that kind expects. A caller builds an instance and hands it to an executor
 * or handler, and run performs the chosen action. Kinds 9, 10 and 12 finish a capture session and
 * then queue output on the session surface's executor; kinds 10 and 12 do this by building a new
 * DispatchRunnable of kind 15 or 14. Other kinds resolve completers or callbacks from camera
 * state, surface termination or pipeline shutdown. Any kind outside 0 to 28 takes the default
 * branch.
 */
package media.loader;

import capture.CaptureRunner;
import capture.ImageCloser;
import capture.ImageEvent;
import capture.ImageFrame;
import capture.ImageListener;
import cameracore.ImageProxy;
import imaging.ImageReaderHolder;
import capture.ProcessedResult;
import capture.ShutdownExecutor;

import common.Checks;

import playback.EventReceiver;

import imagecapture.CaptureManager;
import imagecapture.CaptureSession;
import imagecapture.CaptureSessionHolder;
import imagecapture.OutputSurface;
import imagecapture.OutputTask;

import camera.CameraAvailability;
import camera.CameraFutureResult;
import camera.CameraInfo;
import camera.CameraInfoObserver;
import camera.CameraInternal;
import camera.CameraRepository;
import camera.CameraState;
import impl.CompleterCallback;
import impl.DeferrableSurface;
import camera.ImageConsumer;
import camera.ObserverWrapper;

import app.dispatch.Dispatcher;
import app.dispatch.ServiceDispatcher;

import events.PlayerEvent;

import android.app.job.JobParameters;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.camera.compat.CameraCompatHolder;
import app.support.CameraLogger;
import app.tasks2.SwitchRunnable;
import app.tasks4.Acceptor;

import threading.ThreadGuard;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.blob.BlobCollector;
import com.facebook.react.modules.blob.BlobModule;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import config.MediaConfig;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import subtitles.SubtitleDecoder;

import callbacks.ErrorHandler;
import callbacks.ErrorResult;
import callbacks.TrackCallback;

import cameraconfig.CameraConfigHolder;

import camerapipeline.CameraPipeline;

import player.Pipeline;

import frames.FrameOutput;

import observables.MergeLiveData;

import functions.MergeFunction;

/**
 * Runs one of several deferred actions; the kind selects what is done with
 * the target and the argument.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; 0 through 28 have their own cases and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required type depends on kind, and a mismatch only fails with
     * ClassCastException when run executes.
     */
    public final Object target;
    /**
     * Second operand; kind 3 allows null and kind 7 passes it on unchanged, while most other kinds
     * cast and use it directly.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them against each other; the pairing is only
     * checked by the casts in run.
     */
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MediaSource source = (MediaSource) this.target;
                Uri uri = (Uri) this.argument;
                // The loading flag is cleared before prepare is called, so it is already false
                // while prepare runs.
                source.loading = false;
                source.prepare(uri);
                return;
            }
            case 1: {
                ImageReaderHolder image = (ImageReaderHolder) this.target;
                ImageConsumer consumer = (ImageConsumer) this.argument;
                // getClass on the target is a null check: a null image throws NullPointerException
                // before the consumer is reached.
                image.getClass();
                consumer.consume(image);
                return;
            }
            case 2: {
                CaptureRunner captureRunner = (CaptureRunner) this.target;
                Completer closeFuture = (Completer) this.argument;
                CameraPipeline cameraPipeline = captureRunner.pipeline;
                // The config lists and version are reset together under the config's own lock, so
                // another thread holding that lock never sees them half-cleared.
                CameraConfigHolder p = cameraPipeline.config;
                Object object = p.lock;
                synchronized (object) {
                    p.cameraList.clear();
                    p.configList.clear();
                    p.idList.clear();
                    p.cache.clear();
                    p.version = 0;
                }
                cameraPipeline.sessionTracker.reset();
                // Executor shutdown and thread quit happen only when a handler thread exists;
                // otherwise only the config and tracker are reset.
                if (captureRunner.handlerThread != null) {
                    Executor executor = captureRunner.executor;
                    // Only a ShutdownExecutor is shut down, and the isShutdown check under its
                    // lock means shutdown is requested at most once.
                    if (executor instanceof ShutdownExecutor) {
                        ShutdownExecutor shutdown = (ShutdownExecutor) executor;
                        Object lock = shutdown.lock;
                        synchronized (lock) {
                            if (!shutdown.service.isShutdown()) {
                                shutdown.service.shutdown();
                            }
                        }
                    }
                    captureRunner.handlerThread.quit();
                }
                // The close future is completed only after every teardown step above, so anyone
                // waiting on it resumes after the handler thread was told to quit.
                closeFuture.set(null);
                return;
            }
            case 3: {
                ImageCloser holder = (ImageCloser) this.target;
                // The target is always closed; the argument is optional and closed only when
                // non-null.
                holder.close();
                ImageCloser proxy = (ImageCloser) this.argument;
                if (proxy != null) {
                    proxy.close();
                }
                return;
            }
            case 4: {
                ImageEvent event = (ImageEvent) this.target;
                ImageConsumer consumer = (ImageConsumer) this.argument;
                event.getClass();
                consumer.consume(event);
                return;
            }
            case 5: {
                ImageListener listener = (ImageListener) this.target;
                ImageFrame image = (ImageFrame) this.argument;
                listener.onFrame(image);
                return;
            }
            case 6: {
                JobInfoSchedulerService scheduler = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.argument;
                // Passing false tells the job scheduler the job is done and should not be
                // rescheduled.
                scheduler.jobFinished(params, false);
                return;
            }
            case 7: {
                Acceptor consumer = (Acceptor) this.target;
                consumer.accept(this.argument);
                return;
            }
            case 8: {
                EventReceiver receiver = (EventReceiver) this.target;
                PlayerEvent event = (PlayerEvent) this.argument;
                receiver.receive(event);
                return;
            }
            case 9: {
                CaptureSessionHolder sessionHolder = (CaptureSessionHolder) this.target;
                ImageProxy proxy = (ImageProxy) this.argument;
                CaptureSession session = sessionHolder.session;
                // All four capture-session kinds (9 to 12) assert they run on the expected thread
                // before touching the session.
                ThreadGuard.assertOnThread();
                // A session already finalized does not deliver the image; the proxy is closed
                // instead.
                if (session.finalized) {
                    proxy.close();
                } else {
                    // Requires the result future to be done before the final result is handled;
                    // otherwise the check fails with the given message.
                    Checks.checkState(
                            session.resultFuture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    session.finish();
                    // The image is handed to the surface's executor as an OutputTask with 0 as its
                    // third argument, so delivery happens off this thread.
                    session.surface.executor.execute(new OutputTask(session.surface, proxy, 0));
                }
                return;
            }
            case 10: {
                CaptureSessionHolder sessionHolder = (CaptureSessionHolder) this.target;
                FrameOutput buffer = (FrameOutput) this.argument;
                CaptureSession session = sessionHolder.session;
                ThreadGuard.assertOnThread();
                // Unlike kind 9, a finalized session simply drops the buffer here, with nothing
                // closed.
                if (!session.finalized) {
                    Checks.checkState(
                            session.resultFuture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    session.finish();
                    // Delivery goes through kind 15 on the surface's executor.
                    session.surface.executor.execute(new DispatchRunnable(15, session.surface, buffer));
                }
                return;
            }
            case 11: {
                CaptureSessionHolder sessionHolder = (CaptureSessionHolder) this.target;
                Bitmap bitmap = (Bitmap) this.argument;
                CaptureSession session = sessionHolder.session;
                ThreadGuard.assertOnThread();
                // Unlike kinds 9, 10 and 12, this neither checks the result future nor calls
                // finish before queuing the bitmap, using 1 as the task's third argument.
                if (!session.finalized) {
                    session.surface.executor.execute(new OutputTask(session.surface, bitmap, 1));
                }
                return;
            }
            case 12: {
                CaptureSessionHolder sessionHolder = (CaptureSessionHolder) this.target;
                ProcessedResult processed = (ProcessedResult) this.argument;
                CaptureSession session = sessionHolder.session;
                ThreadGuard.assertOnThread();
                if (!session.finalized) {
                    Checks.checkState(
                            session.resultFuture.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()");
                    session.finish();
                    // The thread assertion is repeated after finish, before the result is handed
                    // to kind 14 on the surface's executor.
                    ThreadGuard.assertOnThread();
                    session.surface.executor.execute(new DispatchRunnable(14, session.surface, processed));
                }
                return;
            }
            case 13: {
                CaptureManager manager = (CaptureManager) this.target;
                CaptureSession session = (CaptureSession) this.argument;
                // Drops the session from the manager's active set; removing a session not in it
                // changes nothing.
                manager.activeSessions.remove(session);
                return;
            }
            case 14: {
                OutputSurface surface = (OutputSurface) this.target;
                ProcessedResult result = (ProcessedResult) this.argument;
                SubtitleDecoder callback = surface.callback;
                // A missing callback is an error here, reported with the given message.
                if (callback == null) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
                callback.onResult(result);
                return;
            }
            case 15: {
                OutputSurface surface = (OutputSurface) this.target;
                FrameOutput buffer = (FrameOutput) this.argument;
                SubtitleDecoder callback = surface.callback;
                // Both callback and buffer must be non-null; beyond that check the buffer is not
                // used, and only the callback's file path and error handler are passed on.
                Objects.requireNonNull(callback);
                Objects.requireNonNull(buffer);
                File file = (File) callback.file;
                String path = file.getAbsolutePath();
                ErrorResult.report(
                        path,
                        (ErrorHandler) callback.errorHandler);
                return;
            }
            case 16: {
                ReactApplicationContext context = (ReactApplicationContext) this.target;
                BlobModule blobModule = (BlobModule) this.argument;
                BlobCollector.a(context, blobModule);
                return;
            }
            case 17: {
                CameraInternal cameraInternal = (CameraInternal) this.target;
                Observer observer = (Observer) this.argument;
                // Detaches the observer from the camera-state LiveData reached through the
                // camera's info.
                cameraInternal.getCameraInfo().getCameraState().removeObserver(observer);
                return;
            }
            case 18: {
                CameraInfo camera = (CameraInfo) this.target;
                CameraInfoObserver cb = (CameraInfoObserver) this.argument;
                // observeForever keeps the observer registered regardless of lifecycle until it is
                // removed explicitly, as kind 17 does with camera-state observers.
                camera.getCameraState().observeForever(cb);
                return;
            }
            case 19: {
                CameraRepository repo = (CameraRepository) this.target;
                CameraInternal camera = (CameraInternal) this.argument;
                // Removal and the empty check run under the repository lock, so only the call that
                // removes the last camera resolves the pending completer. Example: with cameras A
                // and B, removing A leaves B and does nothing more; removing B empties the set,
                // completes pending with null and clears pending and sessionInfo.
                synchronized (repo.lock) {
                    repo.cameras.remove(camera);
                    if (repo.cameras.isEmpty()) {
                        // A null pending completer at this point throws NullPointerException.
                        repo.pending.getClass();
                        repo.pending.set(null);
                        repo.pending = null;
                        repo.sessionInfo = null;
                    }
                    return;
                }
            }
            case 20: {
                CameraFutureResult result = (CameraFutureResult) this.target;
                CompleterCallback callback = (CompleterCallback) this.argument;
                result.getClass();
                try {
                    // Keeps the checked catch clauses below legal.
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // The value is read straight from the holder and passed to onSuccess.
                    Object value = result.holder.value;
                    callback.onSuccess(value);
                } catch (ExecutionException x) {
                    callback.onFailure(x);
                } catch (InterruptedException x) {
                    callback.onFailure(x);
                }
                return;
            }
            case 21: {
                DeferrableSurface surface = (DeferrableSurface) this.target;
                String stack = (String) this.argument;
                surface.getClass();
                try {
                    // Blocks until the surface's termination future completes. On success the
                    // active count is decremented first, e.g. 3 becomes 2, and that new value is
                    // reported with the unchanged total.
                    surface.terminationFuture.get();
                    surface.notifyClosed(
                            DeferrableSurface.activeCount.decrementAndGet(),
                            DeferrableSurface.totalCount.get(),
                            "Surface terminated");
                    return;
                } catch (Exception e) {
                    // Any exception from waiting is logged with the stack string supplied as the
                    // argument.
                    CameraLogger.info(
                            "DeferrableSurface",
                            "Unexpected surface termination for "
                                    + surface
                                    + "\nStack Trace:\n"
                                    + stack);
                    // closed and useCount are read under the surface lock for the message, and the
                    // branch then always throws, wrapping the original cause.
                    synchronized (surface.lock) {
                        String msg = String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface,
                                surface.closed,
                                Integer.valueOf(surface.useCount));
                        throw new IllegalArgumentException(msg, e);
                    }
                }
            }
            case 22: {
                CameraState state = ((CameraState) ((LiveData) ((HandlerHolder) this.target).liveData).getValue());
                Completer closeFuture = (Completer) this.argument;
                // A LiveData with no value yet fails the completer instead of completing it with
                // null.
                if (state == null) {
                    closeFuture.setException(new IllegalStateException("Observable has not yet been initialized with a value."));
                } else {
                    closeFuture.set(state.availability);
                }
                return;
            }
            case 23: {
                Object entryKey = ((Map.Entry) this.target).getKey();
                // The callback is the key of the map entry passed as the target.
                CompleterCallback callback = (CompleterCallback) entryKey;
                CameraState state = (CameraState) this.argument;
                // The state must be non-null; a null state throws before the callback runs.
                state.getClass();
                callback.onSuccess(state.availability);
                return;
            }
            case 24: {
                CameraState state = ((CameraState) ((LiveData) ((HandlerHolder) this.target).liveData).getValue());
                // Unlike kind 22, a missing value is ignored silently: the callback is never
                // called.
                if (state != null) {
                    CameraAvailability value = state.availability;
                    ((CompleterCallback) this.argument).onSuccess(value);
                    return;
                }
                return;
            }
            case 25: {
                MergeLiveData mergeLiveData = (MergeLiveData) this.target;
                // A fresh merge function and observer wrapper are built on every run.
                MergeFunction function = new MergeFunction(mergeLiveData, 4);
                ObserverWrapper observer = new ObserverWrapper(function, 1);
                mergeLiveData.getClass();
                LiveData liveData1 = (LiveData) this.argument;
                if (liveData1 == null) {
                    throw new NullPointerException("source cannot be null");
                }
                androidx.lifecycle.D_2 source = new androidx.lifecycle.D_2(liveData1, observer);
                // putSource returns the entry already stored for this LiveData, or null when it is
                // new.
                androidx.lifecycle.D_2 existing = (androidx.lifecycle.D_2)
                        mergeLiveData.sources.putSource(liveData1, source);
                // Re-adding a source is accepted only when its stored observer equals the new one;
                // otherwise it is rejected.
                if (existing != null && !existing.b.equals(observer)) {
                    throw new IllegalArgumentException("This source was already added with the different observer");
                }
                // A newly added source is subscribed right away only while the merged LiveData has
                // active observers.
                if (existing == null && mergeLiveData.hasActiveObservers()) {
                    liveData1.observeForever(source);
                }
                return;
            }
            case 26: {
                SwitchRunnable kickstart = (SwitchRunnable) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                try {
                    // The finally block counts down the latch even when run throws, so a thread
                    // waiting on the latch is not left blocked.
                    kickstart.run();
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 27: {
                Completer cancellation = (Completer) this.target;
                // The cancellation completer is resolved before the future is cancelled; true lets
                // cancel interrupt a running task.
                cancellation.set(null);
                AbstractResolvableFuture future = (AbstractResolvableFuture) this.argument;
                future.cancel(true);
                return;
            }
            case 28: {
                CameraCompatHolder cam = (CameraCompatHolder) this.target;
                MediaConfig config = (MediaConfig) this.argument;
                ((Dispatcher) cam.dispatcher).queue.enqueue(config);
                return;
            }
            default: {
                ServiceDispatcher dispatcher = (ServiceDispatcher) this.target;
                dispatcher.getClass();
                Pipeline pipeline = dispatcher.state.pipeline;
                MediaConfig config = (MediaConfig) this.argument;
                // trackConfig is assigned before the callback is posted, so it is already set when
                // the handler runs the callback.
                pipeline.trackConfig = config;
                TrackCallback callback = new TrackCallback(config, 18);
                pipeline.handler.post(25, callback);
            }
        }
    }
}
