package gesture;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A gesture handler: its tag, state and pointers; its relations to others come from its controller. */
public class GestureHandler {
    public int tag;
    public int state;
    public boolean isAwaiting;
    public boolean disallowInterruption;
    public final Set<Integer> pointers = new HashSet<>();
    public InteractionController interactionController;

    public boolean hasCommonPointers(GestureHandler other) {
        // True when the handlers share any pointer; false when either has none.
        return !Collections.disjoint(pointers, other.pointers);
    }

    public boolean shouldRecognizeSimultaneously(GestureHandler other) {
        // No controller means no relations, so false.
        return interactionController != null && related(interactionController.simultaneousRelations, other);
    }

    public boolean shouldRequireToWaitForFailure(GestureHandler other) {
        return interactionController != null && related(interactionController.blockingRelations, other);
    }

    /** A handler that disallows interruption cancels the others it competes with. */
    public boolean shouldBeCancelledBy(GestureHandler other) {
        // Depends only on the other handler's flag, not on this handler's state.
        return other.disallowInterruption;
    }

    private boolean related(Map<Integer, int[]> relations, GestureHandler other) {
        // Relations are keyed by this handler's tag and list the tags of related handlers.
        int[] tags = relations.get(tag);
        if (tags != null) for (int t : tags) if (t == other.tag) return true;
        return false;
    }
}
