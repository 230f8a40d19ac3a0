// Stand-in for react-native-webrtc's CameraCaptureController (obfuscated): its constraints, width, height and frame rate.
package com.oney.WebRTCModule;

import com.facebook.react.bridge.ReadableMap;

public class CameraCaptureController {
    public ReadableMap constraints;
    public int width;
    public int height;
    public int frameRate;
}
