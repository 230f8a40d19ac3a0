/*
 * Gives a config's holder the reading methods; each default calls getConfig() afresh and forwards
 * to the config it returns.
 */
package config;

import java.util.Set;

import impl.ConfigOption;

/** Has a config, and reads it. */
public interface ConfigHolder {
    Config getConfig();

    default Set<ConfigOption> listOptions() {
        return getConfig().listOptions();
    }

    default Object retrieveOption(ConfigOption option) {
        return getConfig().retrieveOption(option);
    }
}
