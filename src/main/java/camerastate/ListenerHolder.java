package camerastate;

import app.tasks4.Acceptor;

/** Hands camera state events to a listener. */
public final class ListenerHolder {
    private final Acceptor listener;

    public ListenerHolder(Acceptor listener) {
        this.listener = listener;
    }

    public void onEvent(Event event) {
        // Hands the event on unchanged, on the caller's thread.
        listener.accept(event);
    }
}
