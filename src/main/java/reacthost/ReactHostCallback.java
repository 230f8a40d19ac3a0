package reacthost;

/** Turns on the React host's developer support. */
public final class ReactHostCallback {
    public final DevSupport devSupport = new DevSupport();

    /** The host's developer support. */
    public static final class DevSupport {
        /**
         * False until developer support is turned on.
         */
        public boolean active;
    }
}
