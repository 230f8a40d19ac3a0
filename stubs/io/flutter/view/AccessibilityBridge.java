// Stand-in for Flutter's AccessibilityBridge: its content resolver, feature flags, whether it was released, and its channel to the engine.
package io.flutter.view;

import android.content.ContentResolver;
import io.flutter.embedding.engine.systemchannels.AccessibilityChannel;

public class AccessibilityBridge {
    public final ContentResolver contentResolver;
    public final AccessibilityChannel accessibilityChannel;
    public boolean isReleased;
    public int accessibilityFeatureFlags;

    public AccessibilityBridge(ContentResolver contentResolver, AccessibilityChannel accessibilityChannel) {
        this.contentResolver = contentResolver;
        this.accessibilityChannel = accessibilityChannel;
    }
}
