// Stand-in for androidx.fragment's Fragment: the shared element callback its enter transition uses.
package androidx.fragment.app;

public class Fragment {
    public Object enterTransitionCallback;

    public Object getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
