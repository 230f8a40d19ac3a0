package events;

import android.os.Handler;

import app.tasks4.Acceptor;

/** Owns the dispatcher that its events are reported through. */
public final class ReportHost {
    public final Dispatcher eventDispatcher;

    public ReportHost(Handler handler, Acceptor listener) {
        // Each host makes its own dispatcher, and its handler and listener never change.
        eventDispatcher = new Dispatcher(handler, listener);
    }

    /** A listener and the handler its events are delivered on. */
    public static final class Dispatcher {
        public final Handler handler;
        public final Acceptor listener;

        /**
         * Package-private, so dispatchers are made only within this package.
         */
        Dispatcher(Handler handler, Acceptor listener) {
            this.handler = handler;
            this.listener = listener;
        }
    }
}
