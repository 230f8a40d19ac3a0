package logger;

import android.util.Log;

/**
 * Logs of the camera code.
 */
public final class Logger {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
