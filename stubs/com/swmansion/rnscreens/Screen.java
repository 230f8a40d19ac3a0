// Stand-in for react-native-screens' Screen: its activity state.
package com.swmansion.rnscreens;

import F9.q_2;

public class Screen {
    public q_2 activityState;
}
