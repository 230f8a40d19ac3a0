package config;

/** How strongly an option's value holds against another. */
public enum OptionPriority {
    /**
     * This is the only constant, so no two values ever differ in priority.
     */
    OPTIONAL
}
