package extractor;

/** A seek map of a stream that can only be read from its start. */
public class Unseekable implements SeekMap {
    public final long durationUs;

    public Unseekable(long durationUs) {
        // The duration in microseconds, kept as given.
        this.durationUs = durationUs;
    }
}
