package app.tts;

import io.flutter.plugin.common.MethodChannel;

/** Keeps the answer given to a Flutter call. */
class RecordingResult implements MethodChannel.Result {
    /**
     * Holds the latest answer only. An error keeps its code and message joined by ": " and drops
     * the details.
     */
    Object answer;

    @Override
    public void success(Object result) {
        answer = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        answer = errorCode + ": " + errorMessage;
    }
}
