package diagnostics;

import java.util.HashSet;
import java.util.Set;

/** The warnings already logged, so each is logged once. */
public final class WarningLog {
    /**
     * Set.add returns true only the first time a given message is added.
     */
    public static final Set<String> loggedMessages = new HashSet<>();
}
