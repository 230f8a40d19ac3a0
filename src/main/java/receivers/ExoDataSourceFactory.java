package receivers;

import android.content.Context;

import audio.NoisyReceiver;

/** Keeps the player's becoming-noisy receiver and whether it is on. */
public final class ExoDataSourceFactory {
    public final Context context;
    public NoisyReceiver receiver;
    /**
     * Whether the receiver is on; false until set.
     */
    public boolean enabled;

    public ExoDataSourceFactory(Context context) {
        this.context = context;
    }
}
