package session;

import java.util.List;

/**
 * Several session callbacks as one.
 */
public final class CombinedStateCallback extends StateCallback {
    public final List callbacks;
    public final int kind;

    public CombinedStateCallback(List callbacks, int kind) {
        this.callbacks = callbacks;
        this.kind = kind;
    }
}
