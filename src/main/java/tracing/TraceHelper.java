package tracing;

import android.os.Build;

/** Whether tracing is available: the platform's API level. */
public final class TraceHelper {
    /**
     * Read once when the class loads; the API level never changes at runtime.
     */
    public static final int level = Build.VERSION.SDK_INT;
}
