/*
 * Wraps a value that is already known as a PendingResult, built directly from it.
 */
package futures;

import async.PendingResult;

/** Makes pending results. */
public class FutureHelpers {
    public static PendingResult immediate(Object value) {
        return new PendingResult(value);
    }
}
