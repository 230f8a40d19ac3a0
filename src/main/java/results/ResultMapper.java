package results;

import java.util.Collections;
import java.util.List;

/**
 * Wraps a successful result as a channel reply.
 */
public final class ResultMapper {
    public static List<Object> wrap(Object result) {
        // A one-element immutable list; a null result gives a list holding null.
        return Collections.singletonList(result);
    }
}
