// Stand-in for react-native-webrtc's camera capture settings (obfuscated): constraints, width, height and frame rate.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.ReadableMap;

public class e_2 {
    public ReadableMap m;
    public int a;
    public int b;
    public int c;
}
