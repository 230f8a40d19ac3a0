package registry;

/** A registry of entries. */
public class Registry {
}
