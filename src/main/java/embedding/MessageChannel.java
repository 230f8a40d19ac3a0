/*
 * Maps channel names to handlers: sendMessageWithCallback registers one, replacing any earlier
 * handler for that name and ignoring the task queue, and sendBufferWithCallback delivers a buffer
 * and reply callback to it.
 */
package embedding;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

import messaging.MessageHandler;
import messaging.QueueOptions;
import messaging.ReplyCallback;
import tasks.TaskQueue;

/** Hands each channel's binary messages to the handler set for it. */
public class MessageChannel {
    public final Map<String, MessageHandler> handlers = new HashMap<>();

    public void sendMessageWithCallback(String channel, MessageHandler handler, TaskQueue taskQueue) {
        handlers.put(channel, handler);
    }

    public TaskQueue createCall(QueueOptions options) {
        return new TaskQueue();
    }

    public void sendBufferWithCallback(String channel, ByteBuffer message, ReplyCallback callback) {
        MessageHandler handler = handlers.get(channel);
        // With no handler for the channel, the message is dropped and this method never calls the
        // callback.
        if (handler != null) {
            handler.onMessage(message, callback);
        }
    }
}
