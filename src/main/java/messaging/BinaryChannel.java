/*
 * Two methods pair a channel name with a handler, one also with a task queue made by createCall;
 * the other two send a ByteBuffer to a channel, one with a ReplyCallback for the answer.
 */
package messaging;

import java.nio.ByteBuffer;

import tasks.TaskQueue;

/** Sets channels' handlers and sends them binary messages. */
public interface BinaryChannel {
    void sendMessage(String channel, MessageHandler handler);

    void sendMessageWithCallback(String channel, MessageHandler handler, TaskQueue taskQueue);

    TaskQueue createCall(QueueOptions options);

    void sendBuffer(String channel, ByteBuffer message);

    void sendBufferWithCallback(String channel, ByteBuffer message, ReplyCallback callback);
}
