// Stand-in for AndroidX Preference's Preference (its archive carries resources): a setting shown in a list.
package androidx.preference;

import android.content.Context;

public class Preference {
    private final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
