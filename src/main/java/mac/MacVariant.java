package mac;

// The prefix a MAC puts before its tags.
public enum MacVariant {
    TINK,
    CRUNCHY,
    LEGACY,
    NO_PREFIX;

    /**
     * Both defaults are NO_PREFIX, so tags carry no prefix unless a variant is set.
     */
    public static final MacVariant DEFAULT_CMAC = NO_PREFIX;
    public static final MacVariant DEFAULT_HMAC = NO_PREFIX;
}
