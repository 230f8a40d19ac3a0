// Stand-in for androidx.fragment's transition info (obfuscated): o tells whether the operation pops.
package androidx.fragment.app;

public class p_2 {
    public boolean o;
}
