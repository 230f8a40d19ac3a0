package media;

import audio.AudioEventDispatcher;

/** Hands a value to an audio event dispatcher's listener. */
public final class HandlerTask implements Runnable {
    private final AudioEventDispatcher dispatcher;
    private final int value;

    public HandlerTask(AudioEventDispatcher dispatcher, int value, int kind) {
        this.dispatcher = dispatcher;
        this.value = value;
    }

    @Override
    public void run() {
        // Runs on whichever thread runs this task, with the value captured at construction.
        dispatcher.listener.accept(value);
    }
}
