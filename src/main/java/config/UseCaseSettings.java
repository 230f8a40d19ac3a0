package config;

import impl.ConfigOption;

/** A use case's settings. */
public interface UseCaseSettings {
    /**
     * The key under which a use case's capture type sits in its config.
     */
    ConfigOption CAPTURE_TYPE_OPTION = new ConfigOption("camerax.core.useCase.captureType");
}
