// Stand-in for Flutter's FlutterJNI: the engine is a host, so the accessibility flags it is given are kept.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int accessibilityFeatures;

    public void setAccessibilityFeatures(int flags) {
        accessibilityFeatures = flags;
    }
}
