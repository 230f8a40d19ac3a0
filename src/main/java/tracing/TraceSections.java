package tracing;

import android.os.Trace;

/** Opens named trace sections. */
public final class TraceSections {
    public static void begin(String name) {
        // Each call must be matched by an endSection on the same thread.
        Trace.beginSection(name);
    }
}
