package threading;

import android.os.Looper;

/** Checks that the caller runs on the main thread. */
public final class ThreadGuard {
    public static void assertOnThread() {
        // Compares threads by identity; throws on any thread but the main one.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }
}
