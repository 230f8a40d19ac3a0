// Stand-in for a React Native logger (obfuscated D_2): c logs an error; l and u set and clear flags.
package com.facebook.react.uimanager;

import android.util.Log;

public class D_2 {
  public int flags;

  public void l(int flag) {
    flags |= flag;
  }

  public void u(int flag) {
    flags &= ~flag;
  }

  public static void c(String tag, String message) {
    Log.e(tag, message);
  }
}
