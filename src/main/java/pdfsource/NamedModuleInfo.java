package pdfsource;

/**
 * A PDF source to open: its renderer and descriptor.
 */
public final class NamedModuleInfo {

    public final Object renderer;
    public final Object descriptor;

    public NamedModuleInfo(Object renderer, Object descriptor) {
        this.renderer = renderer;
        this.descriptor = descriptor;
    }
}
