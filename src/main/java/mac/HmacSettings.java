/*
 * Immutable HMAC parameters copied from a builder that checks the tag size; the builder's Integer
 * fields unbox here, so a null key size throws NullPointerException.
 */
package mac;

import macbuild.HmacSettingsBuilder;

// HMAC parameters.
public final class HmacSettings {
    public final int keySize;
    public final int tagSize;
    public final String hashType;
    public final MacVariant variant;

    public HmacSettings(HmacSettingsBuilder builder) {
        this.keySize = builder.keySize;
        this.tagSize = builder.tagSize;
        this.hashType = builder.hashType;
        this.variant = builder.variant;
    }
}
