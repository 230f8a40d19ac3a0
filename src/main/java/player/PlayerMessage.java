package player;

/** A message for a target on the playback thread. */
public final class PlayerMessage {
    public final Target target;
    public final int type;
    public final Object payload;
    public boolean isDelivered;
    public boolean isProcessed;
    public boolean isCanceled;

    public PlayerMessage(Target target, int type, Object payload) {
        this.target = target;
        this.type = type;
        this.payload = payload;
    }

    /**
     * Must hold the monitor, since notifyAll without it throws IllegalMonitorStateException. The
     * |= keeps delivered true once any call passes true; waiters wake once processed.
     */
    public synchronized void markAsProcessed(boolean isDelivered) {
        this.isDelivered |= isDelivered;
        isProcessed = true;
        notifyAll();
    }

    /** Handles the messages sent to it. */
    public interface Target {
        void handleMessage(int type, Object payload) throws PlayerException;
    }
}
