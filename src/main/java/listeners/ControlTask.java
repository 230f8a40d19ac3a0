package listeners;

import camera.control.CameraControlImpl;
import config.FrozenConfig;
import impl.OptionsBundle;

/** Once the session is updated, hands it a frozen copy of the control's options and completes the in-flight update. */
public class ControlTask implements Runnable {
    final CameraControlImpl control;

    public ControlTask(CameraControlImpl control, int kind) {
        this.control = control;
    }

    @Override
    public void run() {
        // Copies under the control's lock so the session gets one consistent snapshot.
        synchronized (control.lock) {
            control.session.options = FrozenConfig.copyOf((OptionsBundle) control.options.config);
        }
        // Completes the pending update once, then clears it so a later run doesn't set it again.
        if (control.completer != null) {
            control.completer.set(null);
            control.completer = null;
        }
    }
}
