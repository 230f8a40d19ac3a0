package ciphers;

/**
 * How the secure storage encrypts its values.
 */
public enum StorageAlgorithm {
    /**
     * GCM is authenticated, so tampered ciphertext fails to decrypt.
     */
    AES_GCM_NoPadding
}
