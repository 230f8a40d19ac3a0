package usecase;

import config.MutableConfig;

/** Has a config that may still change. */
public interface MutableConfigSource {
    /**
     * Callers may change the returned config; it is not frozen.
     */
    MutableConfig getMutableConfig();
}
