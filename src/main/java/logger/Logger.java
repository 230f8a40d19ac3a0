package logger;

import app.support.CameraLogger;

/**
 * Logs of the camera code: the camera code's logger under the name the event store's tasks use.
 */
public final class Logger extends CameraLogger {
}
