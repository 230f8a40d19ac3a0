package imagecapture;

/** Holds the capture session a result belongs to. */
public final class CaptureSessionHolder {
    /**
     * The session this result belongs to, fixed at construction.
     */
    public final CaptureSession session;

    public CaptureSessionHolder(CaptureSession session) {
        this.session = session;
    }
}
