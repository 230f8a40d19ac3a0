// Stand-in for an obfuscated library item (f_2): a text f and a hidden flag H.
package C9;

public class f_2 {
    public String f;
    public boolean H;
}
