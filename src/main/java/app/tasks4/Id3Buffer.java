package app.tasks4;

/** A byte buffer that tag and header parsers read into. */
public final class Id3Buffer {
    public final byte[] buffer;

    /**
     * A zeroed array of exactly size bytes; a negative size throws.
     */
    public Id3Buffer(int size) {
        buffer = new byte[size];
    }
}
