package featureflags;

/**
 * React Native's feature flags that the view managers follow.
 */
public final class RegistryFlags {
    // Off, as in React Native's defaults.
    public static boolean preparedTextLayout;

    /**
     * Reads the static field on each call, so a change shows on the next read.
     */
    public static boolean enablePreparedTextLayout() {
        return preparedTextLayout;
    }
}
