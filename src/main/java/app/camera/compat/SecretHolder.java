/*
 * Holds key material as the byte array reference passed in.
 */
package app.camera.compat;

// Secret key bytes.
public final class SecretHolder {
    public final byte[] bytes;

    public SecretHolder(byte[] bytes, int access) {
        this.bytes = bytes;
    }
}
