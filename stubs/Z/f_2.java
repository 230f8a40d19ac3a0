// Stand-in for an obfuscated library object (f_2): b is its single instance.
package Z;

public class f_2 {
    public static final f_2 b = new f_2();
}
