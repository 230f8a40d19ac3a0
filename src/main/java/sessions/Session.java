package sessions;

/** A session and the state that holds its event handler. */
public class Session {
    public static class State {
        /**
         * Untyped; null until set.
         */
        public Object handler;
    }

    public final State state = new State();
}
