package threads;

import android.os.Looper;

/** Which thread the caller is on. */
public final class ThreadUtil {
    public static boolean isMainThread() {
        // True only on the thread that runs the main looper.
        return Looper.getMainLooper().isCurrentThread();
    }
}
