package video;

/**
 * A change to the preferences.
 */
public class PreferencesUpdate {
}
