package camerax;

// A deferrable surface that can be force-closed.
public interface ClosableSurface {
    void close();
}
