package messaging;

import channel.MessageReply;

/** Receives the answer to a binary message. */
public interface ReplyCallback extends MessageReply {
}
