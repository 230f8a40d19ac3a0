package callbacks;

/** The result of saving an image: the saved file's path. */
public final class ErrorResult {
    public final String path;

    public ErrorResult(String path) {
        this.path = path;
    }

    public static void report(String path, ErrorHandler handler) {
        handler.onResult(new ErrorResult(path));
    }
}
