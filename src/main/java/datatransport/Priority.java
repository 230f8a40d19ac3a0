package datatransport;

/**
 * How soon an event should be uploaded.
 */
public enum Priority {
    /**
     * Declaration order is not urgency order, since DEFAULT comes before VERY_LOW and HIGHEST.
     */
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
