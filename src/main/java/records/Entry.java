package records;

/** An entry added to a holder's slots. */
public interface Entry {
}
