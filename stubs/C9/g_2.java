// Stand-in for an obfuscated library class (g_2) whose companion l is read before use.
package C9;

public class g_2 {
    public static final g_2 l = new g_2();
}
