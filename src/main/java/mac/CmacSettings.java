/*
 * Immutable holder of a CMAC key size, tag size and prefix variant, stored as given.
 */
package mac;

// AES-CMAC parameters.
public final class CmacSettings {
    public final int keySize;
    public final int tagSize;
    public final MacVariant variant;

    public CmacSettings(int keySize, int tagSize, MacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
