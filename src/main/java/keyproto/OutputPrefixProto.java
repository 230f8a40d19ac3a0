package keyproto;

// How a key's output is prefixed, in its proto order.
public enum OutputPrefixProto {
    UNKNOWN_PREFIX,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY
}
