/*
 * Base class keeping the options bundle given to its constructor in a final field.
 */
package config;

import impl.OptionsBundle;

/**
 * Reads camera options.
 */
public abstract class ReadableConfig {
    public final OptionsBundle options;

    protected ReadableConfig(OptionsBundle options) {
        this.options = options;
    }
}
