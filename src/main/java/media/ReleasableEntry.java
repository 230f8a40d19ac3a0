package media;

// An entry whose handle is released when it is dropped.
public final class ReleasableEntry {
    /**
     * The handle to release, fixed at construction.
     */
    public final Handle handle;

    public ReleasableEntry(Handle handle) {
        this.handle = handle;
    }

    // A resource that can be released.
    public interface Handle {
        void release();
    }
}
