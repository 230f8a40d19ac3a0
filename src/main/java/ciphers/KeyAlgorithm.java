package ciphers;

/**
 * How the secure storage keeps its key.
 */
public enum KeyAlgorithm {
    AES
}
