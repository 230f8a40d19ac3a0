package enums;

/** The zero-based ordinal of an audio state numbered from 1. */
public final class EnumUtil {
    public static int ordinal(int state) {
        // States start at 1, so state 1 gives ordinal 0.
        return state - 1;
    }
}
