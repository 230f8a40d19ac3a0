/*
 * Listens for the platform's audio-becoming-noisy broadcast and, for that action only, runs a
 * DeferredAction built from this receiver and 25; any other broadcast is ignored. The state and
 * owner fields are held here for that action to reach.
 */
package audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.tasks3.DeferredAction;
import audioevents.AnalyticsDispatcher;
import receivers.ExoDataSourceFactory;

/** Pauses the player when audio is about to become noisy, such as when headphones are unplugged. */
public final class NoisyReceiver extends BroadcastReceiver {
    public final ExoDataSourceFactory state;
    public final AnalyticsDispatcher.PlayerListener owner;

    public NoisyReceiver(ExoDataSourceFactory state, AnalyticsDispatcher.PlayerListener owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means an intent with no action just fails the check
        // instead of throwing.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            new DeferredAction(this, 25).run();
        }
    }
}
