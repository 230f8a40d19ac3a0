package results;

import values.ResultValue;

/** Hands a finished future's outcome to its callback. */
public final class ErrorResult {
    /**
     * Static helpers only; never instantiated.
     */
    private ErrorResult() {}

    public static void complete(ResultValue value, ResultCallback callback) {
        callback.onSuccess(value);
    }

    public static void fail(ResultCallback callback, Exception error) {
        callback.onFailure(error);
    }
}
