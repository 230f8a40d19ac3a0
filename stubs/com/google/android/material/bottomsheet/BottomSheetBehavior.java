// Stand-in for Material Components' BottomSheetBehavior: M is its drag helper, L its state; G sets the peek height, H (setState, also kept in state) and I the state.
package com.google.android.material.bottomsheet;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import drag.DragHelper;

public class BottomSheetBehavior<V extends View> {
    private static final Map<View, BottomSheetBehavior<?>> BEHAVIORS = new WeakHashMap<>();
    public DragHelper M;
    public int L = 4;
    public int state;
    public int peekHeight;

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        return (BottomSheetBehavior<V>) BEHAVIORS.computeIfAbsent(view, v -> new BottomSheetBehavior<V>());
    }

    public void G(int height) {
        peekHeight = height;
    }

    public void H(int state) {
        L = this.state = state;
    }

    public void I(int state) {
        L = state;
    }
}
