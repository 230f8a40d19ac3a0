package app.tasks;

/** A state as text for messages. */
public final class StringFormat {
    public static String describe(Object state) {
        // A null state gives the text "null", not an exception.
        return String.valueOf(state);
    }
}
