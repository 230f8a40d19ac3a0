/*
 * Walks an OpenType table directory, where the table count sits at byte 4 and 16-byte records
 * start at byte 12, each holding tag, checksum, offset and length.
 */
package metadata;

import java.nio.ByteBuffer;

/** Finds the emoji metadata table ("meta") in an OpenType font's table directory. */
public final class MetadataReader {
    public static ByteBuffer read(ByteBuffer font) {
        int tables = font.getShort(4) & 0xffff;
        for (int i = 0; i < tables; i++) {
            int record = 12 + 16 * i;
            if (font.getInt(record) == 0x6d657461) {
                // A duplicate leaves the font buffer's position and limit untouched; the slice
                // starts at the table's first byte.
                ByteBuffer meta = font.duplicate();
                meta.position(font.getInt(record + 8));
                meta.limit(meta.position() + font.getInt(record + 12));
                return meta.slice();
            }
        }
        throw new IllegalArgumentException("Cannot find meta table in the font.");
    }
}
