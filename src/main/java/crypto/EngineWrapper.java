package crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCA engine (digest, signature...) for an algorithm, from a given provider or the default. */
public interface EngineWrapper {
    /**
     * Lookup failures of any JCA kind are thrown as GeneralSecurityException.
     */
    Object getInstance(String algorithm, Provider provider) throws GeneralSecurityException;
}
