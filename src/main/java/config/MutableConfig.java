package config;

import impl.ConfigOption;
import impl.OptionsBundle;

/** Camera options that may still change. */
public class MutableConfig extends OptionsBundle {
    public static MutableConfig create() {
        return new MutableConfig();
    }

    /**
     * The default covers an option this config has no value for.
     */
    public Object get(ConfigOption option, Object defaultValue) {
        return retrieveOption(option, defaultValue);
    }

    /**
     * There is no priority check here, and putWithPriority also ends in this call.
     */
    public void put(ConfigOption option, Object value) {
        options.put(option, value);
    }

    /** With OPTIONAL the only priority there is, a later value replaces an earlier one. */
    public void putWithPriority(ConfigOption option, OptionPriority priority, Object value) {
        put(option, value);
    }
}
