/*
 * Lets a caller compute the summary text for a Preference.
 */
package app.prefs.styles;

import androidx.preference.Preference;

public interface Loader {

  CharSequence provideSummary(Preference preference);
}
