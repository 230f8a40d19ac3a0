package listeners;

/** Takes the configuration a task hands it. */
public interface TaskListener {
    /**
     * The configuration comes in untyped, so implementations cast it.
     */
    void accept(Object config);
}
