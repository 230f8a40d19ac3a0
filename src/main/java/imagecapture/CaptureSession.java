package imagecapture;

import java.util.concurrent.CompletableFuture;

/** One take-picture request: its output surface, whether it was dropped, and whether it is done. */
public final class CaptureSession {
    public final OutputSurface surface;
    public final ResultFuture resultFuture = new ResultFuture();
    /**
     * Set when the request was dropped; finish() never touches this flag.
     */
    public boolean finalized;
    public boolean finished;

    public CaptureSession(OutputSurface surface) {
        this.surface = surface;
    }

    /**
     * Only marks the session done; the result future is left as it is.
     */
    public void finish() {
        finished = true;
    }

    /** Completes when the image has been captured. */
    public static final class ResultFuture {
        public final CompletableFuture<Object> future = new CompletableFuture<>();
    }
}
