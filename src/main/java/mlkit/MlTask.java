package mlkit;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An ML Kit task whose model loads once, before its first run.
 */
public abstract class MlTask {
    /**
     * Typed as Object but always an AtomicBoolean, which starts false.
     */
    public final Object loaded = new AtomicBoolean();
}
