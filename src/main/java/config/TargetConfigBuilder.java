package config;

/** Builds the settings of the use case it targets. */
public interface TargetConfigBuilder {
    /**
     * Returns the target use case's settings, typed as UseCaseSettings.
     */
    UseCaseSettings getUseCaseConfigFactory();
}
