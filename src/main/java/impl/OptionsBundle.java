/*
 * Stores camera options in a hash map keyed by ConfigOption and serves them through Config's list,
 * retrieve and visit calls.
 */
package impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import config.Config;
import swiperefresh.ActionCallback;

/**
 * Camera options by key.
 */
public class OptionsBundle implements Config {
    public final HashMap<ConfigOption, Object> options = new HashMap<>();

    public static OptionsBundle from(OptionsBundle source) {
        OptionsBundle bundle = new OptionsBundle();
        bundle.options.putAll(source.options);
        return bundle;
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return options.keySet();
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        return options.get(option);
    }

    @Override
    public void visitOptions(ActionCallback visitor) {
        // Visits a snapshot of the keys, so a visitor may add or remove options without a
        // concurrent modification error.
        for (ConfigOption option : new ArrayList<>(options.keySet())) visitor.visitOption(option);
    }

    /**
     * Tells a key mapped to null apart from a missing key: a stored null is returned, not the
     * default.
     */
    public Object retrieveOption(ConfigOption option, Object defaultValue) {
        return options.containsKey(option) ? options.get(option) : defaultValue;
    }
}
