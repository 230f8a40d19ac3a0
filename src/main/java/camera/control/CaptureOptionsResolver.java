package camera.control;

import androidx.concurrent.futures.k;
import androidx.concurrent.futures.l_2;

/**
 * Schedules adding or clearing capture request options on the control's executor.
 */
public final class CaptureOptionsResolver implements l_2 {

    public final int kind;

    public final CameraControlImpl owner;

    public CaptureOptionsResolver(final CameraControlImpl control, final int key) {
        kind = key;
        owner = control;
    }

    @Override
    public final Object h(final k newCompleter) {
        switch (kind) {
            case 0: {
                owner.getClass();
                // Kind 0 maps to runnable kind 1, and any other kind to runnable kind 0. The
                // returned string names the operation.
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
