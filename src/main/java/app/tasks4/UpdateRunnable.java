package app.tasks4;

import playerstate.StateHolder;

/** Hands a state that was set in the background to the holder's listener. */
public final class UpdateRunnable implements Runnable {
    private final StateHolder holder;
    private final Object state;

    public UpdateRunnable(StateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
    }

    @Override
    public void run() {
        // Runs on whatever thread it is posted to. The state was fixed when the runnable was made.
        holder.listener.accept(state);
    }
}
