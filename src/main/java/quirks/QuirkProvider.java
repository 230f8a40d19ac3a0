package quirks;

import java.util.List;

/** The quirks of this device, looked up by class. */
public class QuirkProvider {
    private final List<Object> quirks;

    public QuirkProvider(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
