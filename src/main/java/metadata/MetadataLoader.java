package metadata;

/** Loads emoji metadata, telling the callback when done. */
public interface MetadataLoader {
    void load(ExecutorLoadCallback callback);
}
