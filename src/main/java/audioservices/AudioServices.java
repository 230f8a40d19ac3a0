/*
 * Looks up the AudioManager through the application context rather than the caller's own context.
 */
package audioservices;

import android.content.Context;
import android.media.AudioManager;

/** Gets audio system services. */
public final class AudioServices {
    public static AudioManager audioManager(Context context) {
        return (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
