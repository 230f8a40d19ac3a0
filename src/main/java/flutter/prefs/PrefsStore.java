package flutter.prefs;

/**
 * The store of Flutter's shared preferences.
 */
public class PrefsStore {
}
