package codecs;

import messaging.MessageCodec;

// The message codec of one platform channel API, chosen by variant.
public final class DefaultMessageCodec implements MessageCodec<Object> {
    /**
     * Final, so each codec instance keeps one variant.
     */
    public final int variant;

    public DefaultMessageCodec(int variant) {
        this.variant = variant;
    }
}
