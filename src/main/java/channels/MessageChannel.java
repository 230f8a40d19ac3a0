package channels;

import messaging.BinaryMessenger;
import messaging.MessageCodec;
import messaging.MessageHandler;

/** A named channel whose messages the messenger hands to its handler. */
public final class MessageChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public MessageChannel(BinaryMessenger messenger, String name, MessageCodec<Object> codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMessageHandler(MessageHandler handler) {
        // Registers handler with the messenger under this channel's name.
        messenger.setMessageHandler(name, handler);
    }
}
