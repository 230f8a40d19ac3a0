// Stand-in for Material's AppBarLayout: its BaseBehavior moves the app bar as its coordinator scrolls.
package com.google.android.material.appbar;

import android.view.View;
import android.widget.AbsListView;
import android.widget.OverScroller;
import android.widget.ScrollView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import appbar.AppBarChild;

public class AppBarLayout {
    public static class BaseBehavior {
        // The fling scroller, while a fling runs.
        public OverScroller scroller;

        // Sets the header's top offset.
        public int setHeaderTopBottomOffset(CoordinatorLayout parent, View header, int offset) {
            // Returns the offset, unclamped; Material clamps it and returns the distance consumed.
            header.offsetTopAndBottom(offset - header.getTop());
            return offset;
        }

        // Ends a fling; the bar stays where the fling left it.
        public void onFlingFinished(CoordinatorLayout parent, AppBarChild appBar) {
            scroller = null;
        }

        // The coordinator's first child that scrolls.
        public static View findFirstScrollingChild(CoordinatorLayout parent) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (child instanceof ScrollView || child instanceof AbsListView) {
                    return child;
                }
            }
            return null;
        }
    }
}
