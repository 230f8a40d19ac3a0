package stream;

/** A stream's state; update() tells its listener of a change. */
public class StreamState {
    public boolean released;
    public Runnable listener;

    public void update() {
        listener.run();
    }
}
