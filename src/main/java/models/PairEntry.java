/*
 * Holds two arbitrary values, fixed when the pair is made.
 */
package models;

// Two values.
public final class PairEntry {
    public final Object first;
    public final Object second;

    public PairEntry(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
