package transform;

import flow.ValueCollector;

/** Hands each value on to the collector it wraps. */
public final class TransformingCollector implements ValueCollector {
    private final ValueCollector collector;

    public TransformingCollector(ValueCollector collector, int kind) {
        this.collector = collector;
    }

    @Override
    public void emit(Object value) {
        // Passes every value on unchanged, on the caller's thread.
        collector.emit(value);
    }
}
