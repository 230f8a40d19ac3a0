package imagecapture;

import java.util.LinkedHashSet;
import java.util.Set;

/** The image captures in progress. */
public final class CaptureManager {
    /**
     * Insertion-ordered, so sessions are visited in the order they were added.
     */
    public final Set<CaptureSession> activeSessions = new LinkedHashSet<>();
}
