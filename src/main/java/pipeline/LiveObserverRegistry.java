package pipeline;

/** An observer registry of a live value. */
public class LiveObserverRegistry extends ObserverRegistry {
}
