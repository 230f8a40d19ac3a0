// Stand-in for an obfuscated text helper (a_2): e tells whether a text is non-empty.
package U3;

public class a_2 {
    public static boolean e(String text) {
        return text != null && !text.isEmpty();
    }
}
