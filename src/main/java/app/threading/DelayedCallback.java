package app.threading;

import java.util.concurrent.atomic.AtomicReference;

import app.tasks4.Acceptor;

/** Hands its pending value on when it runs, unless the value was taken back first. */
public final class DelayedCallback implements Runnable {
    public final AtomicReference<Object> pending = new AtomicReference<>();
    private final Acceptor target;

    public DelayedCallback(Acceptor target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Taking and clearing in one step hands a value on at most once, even if this runs twice.
        Object value = pending.getAndSet(null);
        if (value != null) {
            target.accept(value);
        }
    }
}
