package app.dispatch;

import config.MediaConfig;

import java.util.ArrayDeque;

/** Queues media configurations to be applied in turn. */
public final class Dispatcher {
    public final ConfigQueue queue = new ConfigQueue();

    /** The configurations waiting, oldest first. */
    public static final class ConfigQueue extends ArrayDeque<MediaConfig> {
        /**
         * Adds at the tail, so configurations are taken oldest first. ArrayDeque rejects null with
         * a NullPointerException.
         */
        public void enqueue(MediaConfig config) {
            add(config);
        }
    }
}
