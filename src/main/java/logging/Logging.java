package logging;

import android.util.Log;

/**
 * Logs of the upload runtime.
 */
public final class Logging {
    public static void warn(String tag, String format, Object arg) {
        // The tag gets a TRuntime. prefix. Example: tag Uploader logs as TRuntime.Uploader.
        Log.w("TRuntime." + tag, String.format(format, arg));
    }
}
