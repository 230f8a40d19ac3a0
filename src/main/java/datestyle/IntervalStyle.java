package datestyle;

/** Length of a formatted date interval. */
public enum IntervalStyle {
    /**
     * Mirrors DateStyle's constants in order, so keep the two enums in step.
     */
    FULL, LONG, MEDIUM, SHORT
}
