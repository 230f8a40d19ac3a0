package render;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.concurrent.CopyOnWriteArrayList;

import player.SurfaceListener;

/** Holds a texture view's surface and the listeners whose players draw to it. */
public class TextureSurfaceHost {
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Copy-on-write, so listeners may be added or removed while others iterate.
     */
    public final CopyOnWriteArrayList<SurfaceListener> listeners = new CopyOnWriteArrayList<>();
}
