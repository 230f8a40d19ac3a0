package app.tasks4;

import app.support.CameraLogger;

/** Log calls of the media code: the camera code's logger under this package's name. */
public final class Logger extends CameraLogger {
    /**
     * No instances; the inherited static log calls are used directly.
     */
    private Logger() {}
}
