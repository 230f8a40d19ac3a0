package streams;

/** A stream of stored data. */
public interface DataStream {
}
