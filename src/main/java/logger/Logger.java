package logger;

import app.support.Log2;

/**
 * Logs of the camera code: the camera code's logger under the name the event store's tasks use.
 */
public final class Logger extends Log2 {
}
