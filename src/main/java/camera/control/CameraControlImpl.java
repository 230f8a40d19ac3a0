/*
 * Gathers capture request options under a lock and queues their delivery to the camera control
 * session. applyOptions merges the given options into the shared options holder, then returns a
 * future whose resolver schedules an UpdateOptionsRunnable on the serial executor. That runnable
 * and DispatchRunnable then read and write completer, active and pendingUpdate.
 */
package camera.control;

import impl.ConfigOption;
import config.MutableConfig;
import config.OptionPriority;

import futures.Results;

import adapters.FutureAdapter;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.threading.SerialExecutor;

import completion.TaskCompletionSource;

import java.util.Set;

import concurrency.CancellableFuture;

import camera2.ControlSession;

/**
 * Collects capture request options and applies them through the camera control session.
 */
public final class CameraControlImpl {

    /**
     * Completer of the newest waiting update. It is failed with CanceledOperationException and set
     * to null when a newer update replaces it or when the control turns inactive.
     */
    public Completer completer;

    /**
     * While false, updates stay pending until DispatchRunnable sets this to true.
     */
    public boolean active = false;

    /**
     * Set by every update. It is cleared once the session request is sent, either at once when the
     * control is active or on the next activation.
     */
    public boolean pendingUpdate = false;

    public final Object lock = new Object();

    public final ControlSession session;

    public final SerialExecutor executor;

    public TaskCompletionSource options;

    public CameraControlImpl(final ControlSession cameraControlSession, final SerialExecutor serialExecutor) {
        options = new TaskCompletionSource(26);
        session = cameraControlSession;
        executor = serialExecutor;
    }

    public CancellableFuture applyOptions(final ConfigProvider options) {
        synchronized (lock) {
            final TaskCompletionSource tempOptions = this.options;
            tempOptions.getClass();
            final OptionPriority mediaIntent = OptionPriority.OPTIONAL;
            // Each option from the given provider is put into the shared config at OPTIONAL
            // priority while the lock is held, so concurrent calls do not interleave their puts.
            for (final ConfigOption dimen : (Set<ConfigOption>) options.listOptions()) {
                ((MutableConfig) tempOptions.config).putWithPriority(dimen, mediaIntent, options.retrieveOption(dimen));
            }
        }
        // Kind 1 makes the resolver queue the add path (UpdateOptionsRunnable kind 0) on the
        // executor. This method returns without waiting for it to run.
        return Results.wrap(FutureAdapter.toFuture(new CaptureOptionsResolver(this, 1)));
    }

}
