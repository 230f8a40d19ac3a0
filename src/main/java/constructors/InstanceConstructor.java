package constructors;

import java.util.EnumSet;

/** Makes an empty instance of a declared type. */
public interface InstanceConstructor {
    /**
     * Returns a wildcard EnumSet, so callers cast it to their own enum type.
     */
    EnumSet<?> createEmptyEnumSet();
}
