// Stand-in for react-native-pager-view's PagerViewViewManager: a applies a page event to its pager.
package com.reactnativepagerview;

import android.view.View;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import events.PageEvent;
import widget.ViewPager;

public class PagerViewViewManager extends ViewManager<View, Object> {
  public static void a(ViewPager pager, ThemedReactContext context, PageEvent event) {
    pager.currentItem = event.position;
  }
}
