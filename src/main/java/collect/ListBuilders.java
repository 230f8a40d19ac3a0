/*
 * Hands out a fresh, empty ListBuilder on each call.
 */
package collect;

/**
 * Makes list builders.
 */
public final class ListBuilders {
    public static ListBuilder builder() {
        return new ListBuilder();
    }
}
