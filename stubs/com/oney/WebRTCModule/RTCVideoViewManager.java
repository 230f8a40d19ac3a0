// Stand-in for react-native-webrtc's video view manager.
package com.oney.WebRTCModule;

import android.view.View;

import com.facebook.react.uimanager.ViewManager;

public class RTCVideoViewManager extends ViewManager<View, Object> {
}
