package impl;

import java.util.HashMap;

/**
 * Camera options by key.
 */
public class OptionsBundle {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    public static OptionsBundle from(OptionsBundle source) {
        OptionsBundle bundle = new OptionsBundle();
        bundle.options.putAll(source.options);
        return bundle;
    }

    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
