package app.tasks4;

import java.lang.ref.WeakReference;

/** A weakly held listener of a connectivity monitor's network type. */
public final class AudioClockHolder {
    public final WeakReference<Object> listenerRef;
    public final ConnectivityMonitor monitor;

    public AudioClockHolder(Object listener, ConnectivityMonitor monitor) {
        // Held weakly so this holder does not keep the listener alive. The reference may be
        // cleared once the listener is collected.
        this.listenerRef = new WeakReference<>(listener);
        this.monitor = monitor;
    }
}
