// Stand-in for the Flutter CameraX plugin's proxy registrar (obfuscated i0_2): a logs a failed call.
package ra;

import android.util.Log;

public class i0_2 {
    public static void a(String methodName, Throwable error) {
        Log.e("CameraXProxy", methodName + " failed", error);
    }
}
