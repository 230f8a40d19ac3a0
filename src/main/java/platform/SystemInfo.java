package platform;

import android.os.Build;

/** The platform's API level. */
public final class SystemInfo {
    /**
     * Read once when the class loads; it does not change while running.
     */
    public static final int level = Build.VERSION.SDK_INT;
}
