package app.tasks4;

import java.util.concurrent.Executor;

/** Keeps the current network type code, as worked out from connectivity broadcasts. */
public final class ConnectivityMonitor {
    public final Executor executor;
    private int networkType;

    public ConnectivityMonitor(Executor executor) {
        this.executor = executor;
    }

    /**
     * Both accessors lock this monitor, so a read sees the latest update from any thread.
     */
    public synchronized void updateNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public synchronized int currentState() {
        return networkType;
    }
}
