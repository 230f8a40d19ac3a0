package impl;

import androidx.concurrent.futures.k;

/**
 * Passes a future's outcome on to a completer.
 */
public final class CompleterCallback implements futures.FutureListener {
    public final int kind;
    public final k completer;

    public CompleterCallback(int kind, k completer) {
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void onSuccess(Object result) {
        completer.b(result);
    }

    @Override
    public void onFailure(Throwable error) {
        completer.c(error);
    }
}
