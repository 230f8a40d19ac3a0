package clients;

import java.util.HashSet;

import registry.Registry;

/** Uses some keys of a registry, or all of them when keys is null. */
public class RegistryClient {
    public final Registry registry;
    /**
     * Null means every key, which is different from an empty set.
     */
    public HashSet<Object> keys;
    public boolean prepared;

    public RegistryClient(Registry registry) {
        this.registry = registry;
    }

    public void prepare() {
        prepared = true;
    }
}
