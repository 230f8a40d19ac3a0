// Stand-in for androidx.fragment's fragment state operation (obfuscated): c is its fragment.
package androidx.fragment.app;

public class F0_2 {
    public final Fragment c;

    public F0_2(Fragment c) {
        this.c = c;
    }
}
