/*
 * Bridges a completer-based future to the control's serial executor. attachCompleter queues an
 * UpdateOptionsRunnable that carries the new completer, and returns a string naming the operation.
 */
package camera.control;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

/**
 * Schedules adding or clearing capture request options on the control's executor.
 */
public final class CaptureOptionsResolver implements Resolver<Object> {

    public final int kind;

    public final CameraControlImpl owner;

    public CaptureOptionsResolver(final CameraControlImpl control, final int key) {
        kind = key;
        owner = control;
    }

    @Override
    public final Object attachCompleter(final Completer newCompleter) {
        // Kind 0 maps to runnable kind 1 with the clear name. Any other kind, including the 1 used
        // by applyOptions, maps to runnable kind 0 with the add name.
        switch (kind) {
            case 0: {
                // getClass throws NullPointerException for a null owner before anything is queued.
                owner.getClass();
                owner.executor.execute(new UpdateOptionsRunnable(owner, newCompleter, 1));
                return "clearCaptureRequestOptions";
            }
            default: {
                owner.getClass();
                owner.executor.execute(new UpdateOptionsRunnable(owner, newCompleter, 0));
                return "addCaptureRequestOptions";
            }
        }
    }

}
