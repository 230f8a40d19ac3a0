package camera;

import java.util.List;

import core.Result;

/** Holds the callback that results are delivered to. */
public class ResultHolder {
    public interface Callback {
        void onResult(Result result);

        void onResults(List<Result> results);
    }

    /**
     * Set once at construction and never replaced; nothing checks it for null.
     */
    public final Callback callback;

    public ResultHolder(Callback callback) {
        this.callback = callback;
    }
}
