package datestyle;

/** Length of a formatted date. */
public enum DateStyle {
    /**
     * Same constants in the same order as IntervalStyle, so their ordinals line up.
     */
    FULL, LONG, MEDIUM, SHORT
}
