package codecs;

// The message codec of one platform channel API, chosen by variant.
public final class DefaultMessageCodec {
    public final int variant;

    public DefaultMessageCodec(int variant) {
        this.variant = variant;
    }
}
