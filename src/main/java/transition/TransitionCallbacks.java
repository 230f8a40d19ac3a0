package transition;

// Listens to a transition's steps.
public interface TransitionCallbacks {
    /**
     * onPause and onResume carry no item, unlike the other three.
     */
    void onStart(TransitionItem item);

    void onEnd(TransitionItem item);

    void onCancel(TransitionItem item);

    void onPause();

    void onResume();
}
