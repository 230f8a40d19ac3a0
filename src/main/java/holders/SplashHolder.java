/*
 * Upper-cases codes under Locale.US so locale case rules can't alter them; null passes through.
 */
package holders;

import java.util.Locale;

/** Normalises country codes. */
public final class SplashHolder {
    public static String normalize(String code) {
        return code == null ? null : code.toUpperCase(Locale.US);
    }
}
