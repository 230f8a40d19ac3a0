package callbacks;

/** Told the result of saving an image. */
public interface ErrorHandler {
    void onResult(ErrorResult result);
}
