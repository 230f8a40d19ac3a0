package aggregation;

// Gathers values.
public final class Aggregator {
}
