package extractor;

import java.io.IOException;

/** Finds positions in an Ogg stream. */
public interface OggSeeker {
    long read(ExtractorInput input) throws IOException;

    SeekMap createSeekMap();

    /**
     * The target time is in microseconds.
     */
    void startSeek(long timeUs);
}
