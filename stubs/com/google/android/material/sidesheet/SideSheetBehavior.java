// Stand-in for Material's SideSheetBehavior: i is its drag helper, h its state, s(state) sets the state.
package com.google.android.material.sidesheet;

import android.view.View;

import drag.DragHelper;

public class SideSheetBehavior<V extends View> {
    public DragHelper i;
    public int h = 5;

    public void s(int state) {
        h = state;
    }
}
