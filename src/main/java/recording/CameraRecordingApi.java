package recording;

import javax.inject.Provider;

import messaging.MessageCodec;

/** The recording operations that the host's channels call. */
public interface CameraRecordingApi {
    /**
     * Supplies the codec the channels use for messages.
     */
    Provider<MessageCodec<Object>> getCodecProvider();

    void close(Object recording);

    void pause(Object recording);

    void resume(Object recording);

    void stop(Object recording);
}
