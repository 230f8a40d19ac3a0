// Stand-in for Flutter's FlutterJNI: the engine is a host, so the accessibility flags it is given, and whether the default font manager was fetched, are kept.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public int accessibilityFeatures;
    public boolean fontManagerPrefetched;

    public void setAccessibilityFeatures(int flags) {
        accessibilityFeatures = flags;
    }

    public void prefetchDefaultFontManager() {
        fontManagerPrefetched = true;
    }
}
