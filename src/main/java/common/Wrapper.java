package common;

import android.view.View;

/** Wraps a view, or a web message port as its delegate. */
public class Wrapper {
    public Object delegate;

    public Wrapper(View view) {
        delegate = view;
    }

    /**
     * This constructor leaves delegate null until it is assigned.
     */
    public Wrapper(int kind, boolean flag) {
    }
}
