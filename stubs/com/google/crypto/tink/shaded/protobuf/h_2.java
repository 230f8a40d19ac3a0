// Stand-in for Tink's shaded protobuf ByteString (obfuscated as h_2): size() and g() (its bytes).
package com.google.crypto.tink.shaded.protobuf;

import java.util.Arrays;

public final class h_2 {
    private final byte[] bytes;

    public h_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte[] g() {
        return Arrays.copyOf(bytes, bytes.length);
    }
}
