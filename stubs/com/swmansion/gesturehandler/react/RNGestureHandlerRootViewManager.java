// Stand-in for react-native-gesture-handler's root view manager.
package com.swmansion.gesturehandler.react;

public class RNGestureHandlerRootViewManager {
}
