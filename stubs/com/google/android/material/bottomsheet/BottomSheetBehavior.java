// Stand-in for Material Components' BottomSheetBehavior; H (setState) keeps the state.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public int state;

    public void H(int state) {
        this.state = state;
    }
}
