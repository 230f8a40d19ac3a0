/*
 * Guards for the GL renderer: one throws IllegalStateException unless the initialized flag equals
 * the expected value, the other unless the caller is the given GL thread.
 */
package opengl;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks on the GL renderer's state.
 */
public final class GlUtils {
    public static void checkInitialized(AtomicBoolean initialized, boolean expected) {
        if (initialized.get() != expected) {
            throw new IllegalStateException(expected ? "GlRenderer is not initialized" : "GlRenderer is already initialized");
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not in GL thread");
        }
    }
}
