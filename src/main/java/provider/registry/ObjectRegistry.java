package provider.registry;

// A registry that an ObjectProvider makes.
public final class ObjectRegistry {
}
