package state;

/**
 * Holds one value.
 */
public class Holder {
    /**
     * Public and mutable; any type is accepted, including null.
     */
    public Object value;
}
