package channels;

import securestorage.MethodResult;

/** Answers a method call that has no handler. */
public final class NotImplementedHandler {
    public final MethodResult result;

    public NotImplementedHandler(MethodResult result) {
        this.result = result;
    }

    public void notImplemented() {
        // Reports the method as not implemented through result.
        result.notImplemented();
    }
}
