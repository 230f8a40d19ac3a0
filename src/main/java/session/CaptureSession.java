/*
 * Tracks a camera capture session's state and surfaces, with state changes made under sessionLock.
 * The constructor links the combined state callback back to this session so its onConfigured can
 * move the state to OPENED. The static helpers turn output configs into platform output
 * configurations: only configs with a made surface are matched, and wrappers are unwrapped into a
 * raw list.
 */
package session;

import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import impl.DeferrableSurface;
import impl.OutputConfig;
import params.OutputConfigurationCompat;

/**
 * A camera2 capture session and the surfaces it is opened with.
 */
public class CaptureSession {
    public final Object sessionLock = new Object();
    public SessionStates state = SessionStates.UNINITIALIZED;
    public final Map<DeferrableSurface, Surface> configuredSurfaceMap = new HashMap<>();
    public List<DeferrableSurface> configuredSurfaces = new ArrayList<>();
    public final CombinedStateCallback captureStateCallback = new CombinedStateCallback(new ArrayList(), 0);
    public boolean outputConfigsEnabled;
    public final Map<DeferrableSurface, Long> streamUseCaseMap = new HashMap<>();
    public final SessionOpener sessionOpener;
    public final Map<CaptureRequest.Key, Object> requestParameters = new HashMap<>();

    public CaptureSession(SessionOpener sessionOpener) {
        this.sessionOpener = sessionOpener;
        // Done here because the callback is created in a field initializer, before this session
        // could be handed to it.
        captureStateCallback.captureSession = this;
    }

    public void setState(int index) {
        // Indexes SessionStates by ordinal, so 4 is OPENED; an index outside 0 to 7 throws
        // ArrayIndexOutOfBoundsException.
        state = SessionStates.values()[index];
    }

    public static List<OutputConfig> groupOutputConfigs(List<OutputConfig> outputConfigs) {
        return new ArrayList<>(outputConfigs);
    }

    /**
     * Output configurations for those configs whose surface is already made.
     */
    public static Map<OutputConfig, OutputConfigurationCompat> matchOutputConfigurations(List<OutputConfig> outputConfigs, Map<DeferrableSurface, Surface> surfaces) {
        Map<OutputConfig, OutputConfigurationCompat> matched = new HashMap<>();
        for (OutputConfig config : outputConfigs) {
            // Configs whose surface is absent or maps to null are left out, so the result may be
            // smaller than the input list.
            if (surfaces.get(config.surface) != null) {
                matched.put(config, new OutputConfigurationCompat(surfaces.get(config.surface)));
            }
        }
        return matched;
    }

    public OutputConfigurationCompat createOutputConfiguration(OutputConfig config, Map<DeferrableSurface, Surface> surfaces, String physicalCameraId) {
        OutputConfigurationCompat configuration = new OutputConfigurationCompat(surfaces.get(config.surface));
        configuration.physicalCameraId = physicalCameraId;
        return configuration;
    }

    public static ArrayList toOutputConfigurations(ArrayList<OutputConfigurationCompat> configurations) {
        ArrayList result = new ArrayList();
        for (OutputConfigurationCompat configuration : configurations) {
            result.add(configuration.unwrap());
        }
        return result;
    }
}
