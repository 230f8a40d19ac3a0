// Stand-in for react-native-webrtc's native module (native WebRTC is not rebuilt).
package com.oney.WebRTCModule;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class WebRTCModule extends ReactContextBaseJavaModule {
    public WebRTCModule(ReactApplicationContext context) {
        super(context);
    }
}
