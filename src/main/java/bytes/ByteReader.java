/*
 * Reads big-endian values from a fixed-size array at a cursor that setPosition and skipBytes move
 * and each read advances.
 */
package bytes;

/** Reads big-endian numbers from a byte array. */
public class ByteReader {
    public final byte[] data;
    private int position;

    public ByteReader(int size) {
        data = new byte[size];
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int readUnsignedInt24() {
        // Operands are evaluated left to right, so bytes 0x01, 0x02, 0x03 give 0x010203, which is
        // 66051.
        return (next() << 16) | (next() << 8) | next();
    }

    public int readSynchsafeInt() {
        // Each byte adds seven bits: 0x00, 0x00, 0x02, 0x01 give 2 << 7 | 1, which is 257.
        return (next() << 21) | (next() << 14) | (next() << 7) | next();
    }

    private int next() {
        // Masking with 0xFF reads the byte as unsigned, so -1 becomes 255.
        return data[position++] & 0xFF;
    }
}
