// Stand-in for Material's AppBarLayout.BaseBehavior (obfuscated): moves the app bar as its coordinator scrolls.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appbar.AppBarChild;

public class AppBarLayout$BaseBehavior {
    // The fling scroller, while a fling runs.
    public OverScroller d;

    // Sets the header's top offset.
    public int B(CoordinatorLayout parent, View header, int offset) {
        header.offsetTopAndBottom(offset - header.getTop());
        return offset;
    }

    // Ends a fling; the bar stays where the fling left it.
    public void C(CoordinatorLayout parent, AppBarChild appBar) {
        d = null;
    }

    // The coordinator's first child that scrolls.
    public static View w(CoordinatorLayout parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ScrollView || child instanceof AbsListView) {
                return child;
            }
        }
        return null;
    }
}
