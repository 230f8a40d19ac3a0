package transition;

// A transition whose steps are told to callbacks.
public class TransitionItem {
}
