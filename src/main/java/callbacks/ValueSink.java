package callbacks;

// Takes a value.
public interface ValueSink {
    void accept(Object value);
}
