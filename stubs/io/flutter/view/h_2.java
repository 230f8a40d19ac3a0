// Stand-in for Flutter's accessibility bridge (obfuscated h_2): its content resolver, feature flags and channel to the engine.
package io.flutter.view;

import android.content.ContentResolver;

public class h_2 {
    public final ContentResolver f;
    public final AccessibilityChannel b;
    public boolean t;
    public int k;

    public h_2(ContentResolver f, AccessibilityChannel b) {
        this.f = f;
        this.b = b;
    }

    public static class AccessibilityChannel {
        public final Object z;

        public AccessibilityChannel(Object z) {
            this.z = z;
        }
    }
}
