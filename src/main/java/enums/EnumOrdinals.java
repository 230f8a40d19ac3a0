package enums;

/** The ordinal of a state, whether it is an enum constant or already a number. */
public final class EnumOrdinals {
    public static int ordinal(Object state) {
        // An enum gives its declared position; anything else must be a Number, so null or other
        // types throw.
        return state instanceof Enum ? ((Enum<?>) state).ordinal() : ((Number) state).intValue();
    }
}
