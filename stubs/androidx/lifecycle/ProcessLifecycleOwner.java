// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process): its resumed and started counts, whether pause and stop were sent, and its registry.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    public int resumedCounter;
    public int startedCounter;
    public boolean pauseSent;
    public boolean stopSent;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
