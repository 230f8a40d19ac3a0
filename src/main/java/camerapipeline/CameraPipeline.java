package camerapipeline;

import cameraconfig.CameraConfigHolder;

import java.util.ArrayList;
import java.util.List;

/** A camera pipeline: its configuration and the sessions it has open. */
public final class CameraPipeline {
    /**
     * Both are created with the pipeline and are final, so they live exactly as long as it does.
     */
    public final CameraConfigHolder config = new CameraConfigHolder();
    public final SessionTracker sessionTracker = new SessionTracker();

    /** The open sessions; reset forgets them all. */
    public static final class SessionTracker {
        public final List<Object> sessions = new ArrayList<>();

        /**
         * Only empties the list; nothing here closes the sessions themselves.
         */
        public void reset() {
            sessions.clear();
        }
    }
}
