package registry;

/** The key of a registry entry. */
public class RegistryKey {
}
