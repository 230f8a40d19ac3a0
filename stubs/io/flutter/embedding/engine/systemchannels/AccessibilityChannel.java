// Stand-in for Flutter's AccessibilityChannel: the engine it tells of accessibility features.
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.FlutterJNI;

public class AccessibilityChannel {
    public final FlutterJNI flutterJNI;

    public AccessibilityChannel(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }
}
