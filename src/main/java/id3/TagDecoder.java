/*
 * Walks the frames after the tag header, keeping each accepted frame's bytes under its
 * four-character id, in tag order. A repeated id replaces the earlier frame.
 */
package id3;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import metadata.Id3Metadata;

/** Decodes the frames of one ID3v2.3 or v2.4 tag. */
public class TagDecoder {
    private final FramePredicate predicate;

    public TagDecoder(FramePredicate predicate) {
        this.predicate = predicate;
    }

    public Id3Metadata decode(byte[] data, int size) {
        Map<String, byte[]> frames = new LinkedHashMap<>();
        ByteBuffer buffer = ByteBuffer.wrap(data, 0, size);
        int position = 10;
        // Each frame header is 10 bytes: 4-byte id, 4-byte size, 2 flag bytes. A zero byte marks
        // padding.
        while (position + 10 <= size && data[position] != 0) {
            String id = new String(data, position, 4, StandardCharsets.ISO_8859_1);
            int length = buffer.getInt(position + 4);
            // Byte 3 is the major version. Sizes in v2.4 are syncsafe, using 7 bits per byte: for
            // example, bytes 00 00 02 01 read as 513 and decode to 1 + (2 << 7) = 257.
            if (data[3] == 4) {
                length = (length & 0x7F) | (length >> 1 & 0x3F80) | (length >> 2 & 0x1FC000) | (length >> 3 & 0xFE00000);
            }
            // A null predicate keeps every frame.
            if (predicate == null || predicate.accept(id)) {
                frames.put(id, Arrays.copyOfRange(data, position + 10, position + 10 + length));
            }
            position += 10 + length;
        }
        return new Id3Metadata(frames);
    }
}
