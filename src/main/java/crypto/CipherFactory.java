package crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

/** Creates a cipher for an algorithm. */
public interface CipherFactory {
    /**
     * Returns Object, so callers cast to the cipher type they expect.
     */
    Object create(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
