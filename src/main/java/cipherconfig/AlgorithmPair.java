package cipherconfig;

/**
 * The key and storage algorithms that the secure storage uses.
 */
public class AlgorithmPair {
    public final Object keyAlgorithm;
    public final Object storageAlgorithm;

    /**
     * Both are final, so a different pairing takes a new instance.
     */
    public AlgorithmPair(Object keyAlgorithm, Object storageAlgorithm) {
        this.keyAlgorithm = keyAlgorithm;
        this.storageAlgorithm = storageAlgorithm;
    }
}
