package handlers;

/**
 * Marks a handler that a binding can be given.
 */
public interface BindingHandler {
}
