package macbuild;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import mac.HmacSettings;
import mac.MacVariant;

// Builds HMAC parameters; the tag is 10 bytes at least and the hash's length at most.
public final class HmacSettingsBuilder {
    public Integer keySize;
    public Integer tagSize;
    public String hashType;
    public MacVariant variant;

    public HmacSettings build() throws GeneralSecurityException {
        // Unboxes tagSize, so a null one throws NullPointerException, and an unknown hashType
        // throws NoSuchAlgorithmException. Example: SHA-256 allows 10 to 32.
        if (tagSize < 10 || tagSize > MessageDigest.getInstance(hashType).getDigestLength()) {
            throw new GeneralSecurityException("Invalid tag size for HmacParameters: " + tagSize);
        }
        return new HmacSettings(this);
    }
}
