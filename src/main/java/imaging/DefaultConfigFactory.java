package imaging;

/** Makes the default configuration of a use case. */
public final class DefaultConfigFactory {
    /**
     * A single shared instance; the class holds no state of its own.
     */
    public static final DefaultConfigFactory DEFAULT = new DefaultConfigFactory();
}
