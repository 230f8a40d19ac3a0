package callbacks;

/** Told the result or the error of a finished request. */
public interface CompletionListener {
    void onComplete(Object result, Throwable error);
}
