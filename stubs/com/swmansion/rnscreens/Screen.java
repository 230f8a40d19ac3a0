// Stand-in for react-native-screens' Screen: its activity state.
package com.swmansion.rnscreens;

public class Screen {
    public ActivityState activityState;

    public enum ActivityState {
        INACTIVE, ON_TOP
    }
}
