package ui;

/**
 * Something that can be dispatched.
 */
public interface Dispatchable {
    /**
     * Takes no arguments and returns nothing; all state lives in the implementer.
     */
    void dispatch();
}
