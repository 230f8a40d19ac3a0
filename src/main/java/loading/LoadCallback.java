package loading;

/** Told how loading the emoji metadata ended. */
public interface LoadCallback {
    void onFailed(Throwable throwable);
}
