package app.tasks4;

import android.util.Log;

/** Log calls of the media code. */
public final class Logger {
    private Logger() {}

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }
}
