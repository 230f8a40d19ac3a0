/*
 * Appends each argument's String.valueOf form in order, so a null part appends the text null.
 */
package strings;

/**
 * Joins values into one string.
 */
public final class Strings {
    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
