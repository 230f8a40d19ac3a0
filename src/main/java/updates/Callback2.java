package updates;

import video.PreferencesUpdate;

/**
 * Told of each preferences update.
 */
public interface Callback2 {
    void onUpdate(PreferencesUpdate update);
}
