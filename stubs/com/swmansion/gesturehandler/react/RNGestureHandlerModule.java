// Stand-in for react-native-gesture-handler's module, known to the host by its annotation.
package com.swmansion.gesturehandler.react;

import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "RNGestureHandlerModule")
public class RNGestureHandlerModule {
}
