package datasource;

import java.io.FilterInputStream;
import java.io.InputStream;

/** A stream over the bytes a data source loads. */
public class SourceInputStream extends FilterInputStream {
    /**
     * Reads, skips and close all pass through to the wrapped stream.
     */
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
