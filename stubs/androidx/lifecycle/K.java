// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (obfuscated): resumed (r) and started (g) counts, pause (y) and stop (z) sent, and its registry B.
package androidx.lifecycle;

public class K implements LifecycleOwner {
    public int r;
    public int g;
    public boolean y;
    public boolean z;
    public final LifecycleRegistry B = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return B;
    }
}
