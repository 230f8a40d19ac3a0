package keyparse;

import java.security.GeneralSecurityException;

import keys.ParsedKey;

// Turns a serialized key record into a key.
public interface KeyDecoder {
    /**
     * Throws GeneralSecurityException when the record can't be turned into a key.
     */
    ParsedKey parseKey(KeyRecord record) throws GeneralSecurityException;
}
