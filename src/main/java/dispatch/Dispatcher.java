package dispatch;

import player.Engine;

/** Dispatches player events through the engine of its host. */
public class Dispatcher {
    public static class Host {
        public Engine engine;
    }

    /**
     * Created with no engine, and host.engine stays null until something sets it.
     */
    public final Host host = new Host();
}
