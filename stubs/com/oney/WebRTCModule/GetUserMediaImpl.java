// Stand-in for react-native-webrtc's GetUserMediaImpl (obfuscated), which asks for screen capture: its capture settings.
package com.oney.WebRTCModule;

public class GetUserMediaImpl {
    // The request code of the capture permission.
    public static final int PERMISSION_REQUEST_CODE = 1;
    // Whether the capture is limited to the default display.
    public boolean useDefaultDisplay;
}
