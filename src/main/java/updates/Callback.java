package updates;

import video.PreferencesUpdate;

/**
 * Told of each preferences update.
 */
public interface Callback {
    /**
     * Receives each update object; nothing is returned to the sender.
     */
    void onUpdate(PreferencesUpdate update);
}
