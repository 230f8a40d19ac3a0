package factory;

/** Creates an instance. */
public interface InstanceFactory {
    /**
     * Nothing here says whether each call makes a new instance.
     */
    Object construct();
}
