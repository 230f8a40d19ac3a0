// Stand-in for react-native-screens' ScreenDummyLayoutHelper (its companion F only).
package com.swmansion.rnscreens.utils;

public final class ScreenDummyLayoutHelper {
    public static final ScreenDummyLayoutHelper F = new ScreenDummyLayoutHelper();
}
