/*
 * Translates HMAC proto values: hash numbers to digest algorithm names by table lookup, and output
 * prefixes to variants by reusing the CMAC mapping.
 */
package mac;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

// Maps HMAC proto values to settings.
public final class HmacFormats {
    private static final String[] HASHES = {null, "SHA-1", "SHA-384", "SHA-256", "SHA-512", "SHA-224"};

    public static String hashFromProto(int hash) throws GeneralSecurityException {
        // Index 0 holds null and is rejected along with out-of-range values; for example 3 gives
        // "SHA-256" and 6 throws.
        if (hash < 1 || hash >= HASHES.length) {
            throw new GeneralSecurityException("Unable to parse HashType: " + hash);
        }
        return HASHES[hash];
    }

    public static MacVariant variantFromOutputPrefix(OutputPrefixType prefix) throws GeneralSecurityException {
        return CmacVariants.fromOutputPrefix(prefix);
    }
}
