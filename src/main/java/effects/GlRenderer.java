package effects;

import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** The OpenGL renderer of a surface processor: its textures and output surfaces (drawing is the GPU's). */
public class GlRenderer extends processing.GlRenderer {
    public int textureName;
    public int thumbnailTextureName;
    public int streamTextureName;
    public Object outputTarget;
    public final List<Surface> outputSurfaces = new ArrayList<>();

    /**
     * Adds without a check, so registering one surface twice lists it twice.
     */
    public void registerOutputSurface(Surface surface) {
        outputSurfaces.add(surface);
    }
}
