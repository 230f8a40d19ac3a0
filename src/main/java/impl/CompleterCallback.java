/*
 * Forwards a future's outcome to a completer: a success sets its result and a failure sets its
 * exception, so the adapted future ends the same way.
 */
package impl;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

/**
 * Passes a future's outcome on to a completer.
 */
public final class CompleterCallback implements futures.FutureListener {
    public final int kind;
    public final Completer completer;

    public CompleterCallback(int kind, Completer completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.set(result);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.setException(error);
    }
}
