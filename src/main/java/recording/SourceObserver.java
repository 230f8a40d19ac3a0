package recording;

/** Observes a recording's source. */
public class SourceObserver {
}
