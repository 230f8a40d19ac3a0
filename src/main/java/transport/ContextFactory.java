/*
 * Returns a new, empty ContextRecordBuilder on each call, so builders share no state.
 */
package transport;

import shared.ContextRecordBuilder;

// Makes transport context builders.
public final class ContextFactory {
    public static ContextRecordBuilder newBuilder() {
        return new ContextRecordBuilder();
    }
}
