package results;

import java.util.LinkedHashSet;
import java.util.Set;

/** A task's result, handed to its success or failure listeners. */
public final class ResultTask<T> {
    /**
     * Linked sets: each listener is held once and told in the order it was added.
     */
    public final Set<Listener<T>> successListeners = new LinkedHashSet<>();
    public final Set<Listener<Throwable>> failureListeners = new LinkedHashSet<>();
    /**
     * Null until the task has a result.
     */
    public Result<T> result;

    /** Hears a result. */
    public interface Listener<T> {
        void onResult(T result);
    }

    /** A value or the failure that took its place. */
    public static final class Result<T> {
        public final T value;
        public final Throwable exception;

        public Result(T value, Throwable exception) {
            this.value = value;
            this.exception = exception;
        }
    }
}
