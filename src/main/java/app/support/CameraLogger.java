/*
 * Static pass-throughs to android.util.Log with the caller's tag. log and debug both write at
 * debug level, info writes at info level, warn logs with or without a throwable, and error always
 * takes one.
 */
package app.support;

import android.util.Log;

// The camera code's logger.
public class CameraLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
