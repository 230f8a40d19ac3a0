package camera;

/** A resource that is closed once it is no longer used. */
public interface ClosableResource {
    void close();
}
