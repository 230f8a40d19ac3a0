package app.support;

import android.util.Log;

/** Writes to the Android log. */
public class Log2 {
    public static void warn(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
