/*
 * Puts the int's decimal text after the prefix, e.g. append(5, "id=") gives "id=5".
 */
package text;

// Builds messages.
public final class Messages {
    public static String append(int value, String prefix) {
        return prefix + value;
    }
}
