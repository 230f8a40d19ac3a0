/*
 * Records a surface with an optional physical camera id and a stream use case; unwrap builds a
 * fresh platform OutputConfiguration from them on each call.
 */
package params;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

/**
 * One output of a session, turned into the platform's at opening.
 */
public final class OutputConfigurationCompat {
    public final OutputConfigurationCompat impl = this;
    public final Surface surface;
    public String physicalCameraId;
    public long streamUseCase;

    public OutputConfigurationCompat(Surface surface) {
        this.surface = surface;
    }

    public void setStreamUseCase(long streamUseCase) {
        this.streamUseCase = streamUseCase;
    }

    /**
     * Until set, the physical camera id is null and the stream use case 0, and those values are
     * copied as they are.
     */
    public OutputConfiguration unwrap() {
        OutputConfiguration configuration = new OutputConfiguration(surface);
        configuration.setPhysicalCameraId(physicalCameraId);
        configuration.setStreamUseCase(streamUseCase);
        return configuration;
    }
}
