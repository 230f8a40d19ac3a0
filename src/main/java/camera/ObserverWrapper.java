/*
 * Passes each observed value to a MergeFunction, with equality based on the function and kind so
 * separately built wrappers of the same pair count as one observer.
 */
package camera;

import androidx.lifecycle.Observer;

import functions.MergeFunction;

import java.util.Objects;

/** Hands each value to its function; two wrappers of an equal function and kind are equal. */
public final class ObserverWrapper implements Observer<Object> {
    private final MergeFunction function;
    private final int kind;

    public ObserverWrapper(MergeFunction function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        function.apply(value);
    }

    @Override
    public boolean equals(Object other) {
        // Both the function, via its own equals, and the kind must match.
        return other instanceof ObserverWrapper && ((ObserverWrapper) other).function.equals(function)
                && ((ObserverWrapper) other).kind == kind;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal wrappers land in the same hash
        // bucket.
        return Objects.hash(function, kind);
    }
}
