/*
 * Holds a platform reprocessing input configuration for SessionConfigurationCompat to pass on; the
 * private constructor leaves wrap as the only way to make one.
 */
package params;

import android.hardware.camera2.params.InputConfiguration;

/**
 * Wraps a reprocessing input configuration.
 */
public final class InputConfigurationCompat {
    public final InputConfiguration configuration;

    private InputConfigurationCompat(InputConfiguration configuration) {
        this.configuration = configuration;
    }

    public static InputConfigurationCompat wrap(InputConfiguration configuration) {
        return new InputConfigurationCompat(configuration);
    }
}
