// Stand-in for react-native-gesture-handler's button view manager.
package com.swmansion.gesturehandler.react;

public class RNGestureHandlerButtonViewManager {
}
