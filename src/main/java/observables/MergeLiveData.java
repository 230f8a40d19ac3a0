package observables;

import androidx.lifecycle.D_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

/** Data that takes the values of its sources; it observes them while it has observers itself. */
public class MergeLiveData extends MutableLiveData<Object> {
    public final Sources sources = new Sources();

    @Override
    protected void onActive() {
        // Runs when the first observer arrives. Each entry then observes its source forever, which
        // onInactive must undo.
        for (D_2 source : sources.values()) {
            source.a.observeForever(source);
        }
    }

    @Override
    protected void onInactive() {
        // Runs when the last observer leaves; removing every entry stops the sources from keeping
        // a reference to it.
        for (D_2 source : sources.values()) {
            source.a.removeObserver(source);
        }
    }

    /** Each source with its entry. */
    public static final class Sources extends LinkedHashMap<LiveData<?>, D_2> {
        /** Adds the entry unless the source has one, and returns the one it had. */
        public D_2 putSource(LiveData<?> source, D_2 entry) {
            // Returns null when the entry was added; an existing entry is kept and returned.
            // Iteration follows insertion order.
            return putIfAbsent(source, entry);
        }
    }
}
