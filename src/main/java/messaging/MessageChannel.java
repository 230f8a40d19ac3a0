package messaging;

/** An emoji font's metadata: its typeface and what was read from it. */
public class MessageChannel {
    /**
     * Public and mutable; the constructor keeps both as given.
     */
    public android.graphics.Typeface typeface;
    public Object metadata;

    public MessageChannel(android.graphics.Typeface typeface, Object metadata) {
        this.typeface = typeface;
        this.metadata = metadata;
    }
}
