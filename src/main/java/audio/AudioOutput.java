package audio;

import android.content.Context;

/** An audio output that takes a new audio session. */
public final class AudioOutput {
    public final Context context;
    public final AudioEventDispatcher eventDispatcher;

    /**
     * Both are fixed at construction and never reassigned.
     */
    public AudioOutput(Context context, AudioEventDispatcher eventDispatcher) {
        this.context = context;
        this.eventDispatcher = eventDispatcher;
    }
}
