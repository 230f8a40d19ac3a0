package audio;

import app.tasks4.Acceptor;

/** Hands audio events to a listener through a handler. */
public final class AudioEventDispatcher {
    public final Object handler;
    public final Acceptor listener;
    /**
     * Starts at 0 until a session id is set.
     */
    public int audioSessionId;

    public AudioEventDispatcher(Object handler, Acceptor listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
