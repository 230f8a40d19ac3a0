package extractor;

import java.io.IOException;

/** Media input that extractors read from. */
public interface ExtractorInput {
    /**
     * Fills target from offset for length bytes; allowEndOfInput and the result govern hitting the
     * end.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
