package camera.control;

import config.Config;
import config.ConfigHolder;

/**
 * Holds a configuration.
 */
public class ConfigProvider
        implements ConfigHolder {

    public final Config config;

    /**
     * Gets the held {@link Config}.
     */
    @Override
    public final Config getConfig() {
        return config;
    }

    /**
     * The config is stored as given and can't be reassigned.
     */
    public ConfigProvider(final Config config) {
        this.config = config;
    }

}
