package recording;

/** Where a recording is written. */
public class OutputTarget {
    public final FileOptions fileOptions;

    /**
     * Holds the file options that say where the recording goes.
     */
    public OutputTarget(FileOptions fileOptions) {
        this.fileOptions = fileOptions;
    }
}
