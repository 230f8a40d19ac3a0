package webchannel;

/** The bridge that a page's scripts post messages through. */
public final class ChannelHolder {
    public final Channel channel;

    /**
     * Holds one channel for its whole life; using another channel means a new holder.
     */
    public ChannelHolder(Channel channel) {
        this.channel = channel;
    }
}
