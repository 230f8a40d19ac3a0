package crypto;

import java.security.GeneralSecurityException;

/** Chooses the provider that an algorithm's engine comes from. */
public interface EngineStrategy {
    /**
     * Any failure to find a provider reaches the caller as a GeneralSecurityException.
     */
    Object createProvider(String algorithm) throws GeneralSecurityException;
}
