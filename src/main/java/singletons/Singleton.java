package singletons;

/** The shared instance that helpers hand out. */
public class Singleton {
    /**
     * Static and mutable; null until some code assigns it.
     */
    public static Singleton instance;
}
