package mlmodel;

/**
 * Loads an ML Kit task's model.
 */
public interface ModelLoader {
    /**
     * May throw any exception, so callers must handle the failure.
     */
    Object zzd() throws Exception;
}
