/*
 * Looks quirks up by type with isInstance, so a subclass quirk matches a query for its superclass.
 * get returns the first match in list order or null, getAll every match in order, and contains
 * tests get for non-null.
 */
package camerax;

import java.util.ArrayList;
import java.util.List;

// The quirks that apply, looked up by class.
public class QuirkProvider {
    private final List<Object> quirks;

    public QuirkProvider(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object get(Class<?> cls) {
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }

    public List<Object> getAll(Class<?> cls) {
        List<Object> found = new ArrayList<>();
        for (Object quirk : quirks) {
            if (cls.isInstance(quirk)) {
                found.add(quirk);
            }
        }
        return found;
    }

    public boolean contains(Class<?> cls) {
        return get(cls) != null;
    }
}
