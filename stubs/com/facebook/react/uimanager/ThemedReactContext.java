// Stand-in for React Native's ThemedReactContext: the context that views are made in.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

public class ThemedReactContext extends ContextWrapper {
  private final int surfaceId = -1;

  public ThemedReactContext(Context base) {
    super(base);
  }

  /**
   * Always -1 here; React Native gives the surface id the context was made with.
   */
  public int getSurfaceId() {
    return surfaceId;
  }
}
