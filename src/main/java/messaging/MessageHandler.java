package messaging;

import channel.MessageReply;

/**
 * Handles a message that arrived on a channel, answering it through the reply.
 */
public interface MessageHandler {
    void onMessage(Object message, MessageReply reply);
}
