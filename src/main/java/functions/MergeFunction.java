package functions;

import observables.MergeLiveData;

import java.util.Objects;

/** Makes a source's value the merged data's value; equal for the same merged data and kind. */
public final class MergeFunction {
    private final MergeLiveData merge;
    private final int kind;

    public MergeFunction(MergeLiveData merge, int kind) {
        this.merge = merge;
        this.kind = kind;
    }

    public void apply(Object value) {
        merge.setValue(value);
    }

    @Override
    public boolean equals(Object other) {
        // Equal means the same merge object by identity and the same kind, matching hashCode's
        // fields.
        return other instanceof MergeFunction && ((MergeFunction) other).merge == merge
                && ((MergeFunction) other).kind == kind;
    }

    @Override
    public int hashCode() {
        // Hashes the fields equals compares, so equal functions hash alike.
        return Objects.hash(merge, kind);
    }
}
