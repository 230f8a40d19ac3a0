/*
 * Maps options to values; retrieveOption falls back to the given default for absent options.
 */
package camerainterop;

import java.util.HashMap;

/**
 * Capture options by option.
 */
public class OptionsConfig extends HashMap<Object, Object> {
    public Object retrieveOption(Object option, Object valueIfMissing) {
        return getOrDefault(option, valueIfMissing);
    }
}
