// Stand-in for react-native-screens' ScreenFragmentWrapper: getScreen gives its screen.
package com.swmansion.rnscreens;

public interface ScreenFragmentWrapper {
    Screen getScreen();
}
