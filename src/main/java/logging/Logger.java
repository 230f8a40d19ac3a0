package logging;

import android.util.Log;

/** Logs under a tag, or a class's simple name, with a format. */
public final class Logger {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /**
     * Formats eagerly, even when verbose logging is off.
     */
    public static void v(String tag, String format, Object... args) {
        Log.v(tag, String.format(format, args));
    }

    public static void verbose(Class<?> type, String format, Object... args) {
        // The tag is the class's simple name.
        Log.v(type.getSimpleName(), String.format(format, args));
    }

    /**
     * Formats eagerly; the tag is the class's simple name.
     */
    public static void warn(Class<?> type, String format, Object... args) {
        Log.w(type.getSimpleName(), String.format(format, args));
    }
}
