package camerahelpers;

/**
 * Whether a message is waiting to be sent.
 */
public class MessageState {
    /**
     * Starts false, so a new state has nothing waiting.
     */
    public boolean pending;
}
