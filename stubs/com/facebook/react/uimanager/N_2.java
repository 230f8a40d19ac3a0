// Stand-in for React Native's ThemedReactContext (obfuscated N_2): the context that views are made in.
package com.facebook.react.uimanager;

import android.content.Context;
import android.content.ContextWrapper;

public class N_2 extends ContextWrapper {
  public int surfaceId = -1;

  public N_2(Context base) {
    super(base);
  }
}
