// Stand-in for react-native-webrtc's screen capture controller (obfuscated): its capture settings.
package com.oney.WebRTCModule;

public class q_2 {
    // The request code of the capture permission.
    public static int j = 1;
    // Whether the capture is limited to the default display.
    public boolean g;
}
