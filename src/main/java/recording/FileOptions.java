package recording;

import java.io.File;

/** The file that a recording is written to. */
public class FileOptions {
    public final File file;

    /**
     * Keeps the file as given; nothing here creates or checks it.
     */
    public FileOptions(File file) {
        this.file = file;
    }
}
