package config;

import impl.OptionsBundle;

/** A copy of camera options taken at one moment. */
public final class FrozenConfig extends OptionsBundle {
    /**
     * The copy starts empty and takes every entry the source holds at this call.
     */
    public static FrozenConfig copyOf(OptionsBundle source) {
        FrozenConfig config = new FrozenConfig();
        config.options.putAll(source.options);
        return config;
    }
}
