package registry;

/** An entry added to a registry. */
public class RegistryEntry {
    /**
     * Set once the registry releases the entry.
     */
    public boolean released;
}
