package codec;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Decodes a binary message as UTF-8 text. */
public class BufferCodec {
    public static String decode(ByteBuffer buffer) {
        // A null buffer gives null; decoding reads the remaining bytes and moves the position to
        // the limit.
        return buffer == null ? null : StandardCharsets.UTF_8.decode(buffer).toString();
    }
}
