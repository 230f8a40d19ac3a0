package accessibility;

/** Provides the virtual accessibility nodes of its host. */
public final class NodeProvider {
    /**
     * The host is fixed at construction and may be any object.
     */
    public final Object host;

    public NodeProvider(Object host) {
        this.host = host;
    }
}
