// Stand-in for androidx.fragment's transition implementation holder (obfuscated): a is the platform one.
package androidx.fragment.app;

public class u0_2 {
    public static final Object a = new Object();
}
