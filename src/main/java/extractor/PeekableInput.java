package extractor;

import java.io.IOException;

/** Media input that can be read ahead without consuming it. */
public interface PeekableInput {
    /**
     * Peeking reads ahead without consuming; setPeekPosition can move the peek point back.
     */
    void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    void advancePeekPosition(int length, boolean allowEndOfInput) throws IOException;

    int getPeekPosition();

    void setPeekPosition(int position);
}
