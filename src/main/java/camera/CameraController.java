/*
 * Keeps the use case states by name and rebuilds the names the capture session serves from the
 * active ones.
 */
package camera;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import camerastate.UseCaseState;

/** A camera's use cases and the capture session that serves the active ones. */
public final class CameraController {
    public final AttachState attachState = new AttachState();
    public final List<String> sessionUseCases = new ArrayList<>();

    public void debugLog(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    public void updateCaptureSession() {
        // Clearing first stops use cases that have gone inactive or been removed from staying in
        // the list.
        sessionUseCases.clear();
        for (Map.Entry<String, UseCaseState> entry : attachState.useCaseStates.entrySet()) {
            if (entry.getValue().active) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }

    /** The use cases by name. */
    public static final class AttachState {
        /**
         * A LinkedHashMap keeps insertion order, so the session's list keeps the order in which
         * use cases were added.
         */
        public final LinkedHashMap<String, UseCaseState> useCaseStates = new LinkedHashMap<>();
    }
}
