package results;

import values.ResultValue;

/** Hears how a future ended. */
public interface ResultCallback {
    void onSuccess(ResultValue value);

    /**
     * Takes any Throwable, not only exceptions.
     */
    void onFailure(Throwable error);
}
