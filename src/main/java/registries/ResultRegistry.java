/*
 * Keeps activity-result routing state in maps and sets keyed by request code and by string key.
 * dispatchActivityResult packs the result code and intent into a TaskListener, then hands the
 * registry, request code and task to a DispatchTask.
 */
package registries;

import android.content.Intent;
import android.util.Pair;

import app.tasks.DispatchTask;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import results.TaskListener;

/** Activity results by request code: delivered to a key's callback, or parked until one is there. */
public class ResultRegistry {
    public interface Callback {
        void onResult(Object result);
    }

    public static class Slot {
        public Callback callback;
    }

    public final Map<Integer, String> keysByRequestCode = new HashMap<>();
    public final Map<String, Slot> slots = new HashMap<>();
    public final Set<String> awaitingKeys = new HashSet<>();
    public final Map<String, Object> pendingResults = new HashMap<>();
    public final Set<String> deliveringKeys = new HashSet<>();

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        TaskListener task = new TaskListener();
        task.result = Pair.create(resultCode, data);
        // run() is called directly rather than posted, so the dispatch task executes on the
        // caller's thread before this method returns.
        new DispatchTask(this, requestCode, task, 4).run();
    }
}
