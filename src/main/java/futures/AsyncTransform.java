package futures;

import async.PendingResult;

/** Turns an input into a pending result. */
public interface AsyncTransform {
    /**
     * The result comes as a pending result rather than directly.
     */
    PendingResult apply(Object input);
}
