// Stand-in for WebRTC's DataChannel (a native channel): its label, id, state and observer.
package org.webrtc;

public class DataChannel {
    public interface Observer {
    }

    public enum State { CONNECTING, OPEN, CLOSING, CLOSED }

    private final String label;
    private final int id;
    public State state = State.CONNECTING;
    public Observer observer;

    public DataChannel(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public String label() {
        return label;
    }

    public int id() {
        return id;
    }

    /**
     * Returns a plain field, not the native channel's state as WebRTC does.
     */
    public State state() {
        return state;
    }

    public void registerObserver(Observer observer) {
        this.observer = observer;
    }
}
