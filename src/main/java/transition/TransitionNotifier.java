package transition;

// Tells the callbacks of one step of a transition.
public interface TransitionNotifier {
    /**
     * Calls one method of the callbacks for the given item.
     */
    void dispatch(TransitionCallbacks callbacks, TransitionItem item, boolean reversed);
}
