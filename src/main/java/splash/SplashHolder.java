package splash;

import android.app.Dialog;

/** The splash dialog on screen, if any. */
public final class SplashHolder {
    /**
     * Static and null until assigned; one value for the whole process.
     */
    public static Dialog shownDialog;
}
