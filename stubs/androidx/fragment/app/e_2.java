// Stand-in for androidx.fragment's special-effects info (obfuscated): c is the effect's info, a its operation, and c(effect) completes that effect on the operation.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public e_2 c;
    public e_2 a;
    public final List<e_2> effects = new ArrayList<>();

    public void c(e_2 effect) {
        effects.remove(effect);
    }
}
