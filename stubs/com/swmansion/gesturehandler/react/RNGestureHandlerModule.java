// Stand-in for react-native-gesture-handler's module, known to the host by its annotation.
package com.swmansion.gesturehandler.react;

import D5.a_2;

@a_2(name = "RNGestureHandlerModule")
public class RNGestureHandlerModule {
}
