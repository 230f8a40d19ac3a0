package crypto;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/** Gets a cipher from the given provider, or from the first that has it. */
public class CipherSource {
    public Object obtain(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // With a null provider, the first installed provider that offers the algorithm supplies
        // the cipher.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
