package gesture;

import java.util.HashMap;
import java.util.Map;

/** The tags each handler (by tag) waits for, recognizes with, or blocks. */
public class InteractionController {
    /**
     * Keyed by handler tag; a missing key means no relation of that kind.
     */
    public final Map<Integer, int[]> waitForRelations = new HashMap<>();
    public final Map<Integer, int[]> simultaneousRelations = new HashMap<>();
    public final Map<Integer, int[]> blockingRelations = new HashMap<>();
}
