/*
 * Handles one message channel call: it takes the recording from the message, calls the api
 * operation fixed at construction and replies with null.
 */
package recording;

import java.util.List;

import channel.MessageReply;
import messaging.MessageHandler;

/** Runs one recording operation (0 close, 1 pause, 2 resume, 3 stop) on the recording a message names. */
public final class RecordingHandlerAdapter implements MessageHandler {
    private final CameraRecordingApi api;
    private final int operation;

    public RecordingHandlerAdapter(CameraRecordingApi api, int operation) {
        this.api = api;
        this.operation = operation;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        // The message must be a list whose first element is the recording.
        Object recording = ((List<?>) message).get(0);
        switch (operation) {
            case 0:
                api.close(recording);
                break;
            case 1:
                api.pause(recording);
                break;
            case 2:
                api.resume(recording);
                break;
            // Any operation code other than 0 to 2 stops the recording.
            default:
                api.stop(recording);
        }
        reply.reply(null);
    }
}
