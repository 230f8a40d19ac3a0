package engine;

import io.flutter.embedding.engine.FlutterJNI;

/** Loads the Flutter engine through its native bridge. */
public final class EngineLoader {
    /**
     * Set once at construction and never replaced, so each loader has one bridge.
     */
    public final FlutterJNI nativeBridge;

    public EngineLoader(FlutterJNI nativeBridge) {
        this.nativeBridge = nativeBridge;
    }
}
