// Stand-in for the Flutter engine's TextureRegistry (the engine is a host, not rebuilt).
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getForcedNewSurface();

        interface Callback {
        }
    }
}
