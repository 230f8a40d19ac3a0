package secrets;

import java.util.Arrays;

// Copies secret bytes so that the source buffer is not shared.
public final class SecretBytesFactory {
    public static byte[] copyOf(byte[] bytes) {
        // Same length, separate array; a null input throws NullPointerException.
        return Arrays.copyOf(bytes, bytes.length);
    }
}
