package app.tasks4;

import app.support.Log2;

/** Log calls of the media code: the camera code's logger under this package's name. */
public final class Logger extends Log2 {
    private Logger() {}
}
