package playerstate;

import app.tasks4.Acceptor;
import app.tasks4.AudioHandler;

/** A state updated in the background and handed to a listener through a handler. */
public final class StateHolder {
    /**
     * Not final: replaced as updates arrive, while handler and listener stay fixed.
     */
    public Object state;
    public final AudioHandler handlerWrapper;
    public final Acceptor listener;

    public StateHolder(Object state, AudioHandler handlerWrapper, Acceptor listener) {
        this.state = state;
        this.handlerWrapper = handlerWrapper;
        this.listener = listener;
    }
}
