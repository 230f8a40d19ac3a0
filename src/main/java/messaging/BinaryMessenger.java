package messaging;

/** Delivers the messages of named channels to their handlers. */
public interface BinaryMessenger {
    void setMessageHandler(String channel, MessageHandler handler);
}
