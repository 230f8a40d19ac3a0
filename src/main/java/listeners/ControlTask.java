package listeners;

import camera.control.CameraControlImpl;

/** Completes the camera control's in-flight options update once the session has it. */
public class ControlTask implements Runnable {
    final CameraControlImpl control;

    public ControlTask(CameraControlImpl control, int kind) {
        this.control = control;
    }

    @Override
    public void run() {
        if (control.completer != null) {
            control.completer.b(null);
            control.completer = null;
        }
    }
}
