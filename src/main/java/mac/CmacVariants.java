/*
 * Converts a key's output prefix type to the MAC variant it implies, mapping RAW to NO_PREFIX and
 * each other listed type to its namesake.
 */
package mac;

import java.security.GeneralSecurityException;

import com.google.crypto.tink.proto.OutputPrefixType;

// Maps output prefixes to MAC variants.
public final class CmacVariants {
    public static MacVariant fromOutputPrefix(OutputPrefixType prefix) throws GeneralSecurityException {
        switch (prefix) {
            case TINK:
                return MacVariant.TINK;
            case CRUNCHY:
                return MacVariant.CRUNCHY;
            case LEGACY:
                return MacVariant.LEGACY;
            case RAW:
                return MacVariant.NO_PREFIX;
            // Any other constant ends here as a checked exception, so callers never receive a null
            // variant.
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix);
        }
    }
}
