package ui;

/** The lifecycle events a screen is sent. */
public enum LifecycleEvent {
    /**
     * Ordinals follow declaration order: DID_APPEAR is 0, WILL_APPEAR is 1.
     */
    DID_APPEAR, WILL_APPEAR
}
