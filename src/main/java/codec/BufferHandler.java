package codec;

import channels.Reply;
import java.nio.ByteBuffer;

/** Receives a binary message and its reply. */
public interface BufferHandler {
    /**
     * buffer may be null, and BufferCodec.decode turns that into null.
     */
    void onMessage(ByteBuffer buffer, Reply reply);
}
