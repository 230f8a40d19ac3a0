package events;

// Marks a hook into event handling.
public interface EventHook {
}
