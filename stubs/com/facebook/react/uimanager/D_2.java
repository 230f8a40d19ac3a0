// Stand-in for a React Native logger (obfuscated D_2): c logs an error.
package com.facebook.react.uimanager;

import android.util.Log;

public class D_2 {
  public static void c(String tag, String message) {
    Log.e(tag, message);
  }
}
