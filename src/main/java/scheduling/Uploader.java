package scheduling;

/**
 * Uploads stored events, with the stores it reads from and reports drops to.
 */
public class Uploader {
    /**
     * Both stores are untyped here and fixed at construction.
     */
    public final Object eventStore;
    public final Object metricsStore;

    public Uploader(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
