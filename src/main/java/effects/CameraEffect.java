package effects;

/**
 * A camera effect and the surface processor that applies it.
 */
public class CameraEffect {
    /**
     * Typed Object, so callers cast it to the processor type they need.
     */
    public final Object processor;

    public CameraEffect(Object processor) {
        this.processor = processor;
    }
}
