// Stand-in for React Native's host logger (obfuscated b_2): c warns, a logs an error.
package Db;

import android.util.Log;

public class b_2 {
    public static void c(String message) {
        Log.w("ReactHost", message);
    }

    public static void a(Throwable error, String message) {
        Log.e("ReactHost", message, error);
    }
}
