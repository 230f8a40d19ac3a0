package gl;

import java.util.concurrent.atomic.AtomicBoolean;

/** Checks that GL work runs on an initialized renderer and on its GL thread. */
public final class GlChecks {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "GlRenderer is not initialized." : "GlRenderer is already initialized.");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not in the GL thread.");
        }
    }
}
