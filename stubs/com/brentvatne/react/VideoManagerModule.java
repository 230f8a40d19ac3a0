// Stand-in for react-native-video's player commands module: f and d turn a player's picture-in-picture on and off.
package com.brentvatne.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import y3.r_2;

public class VideoManagerModule extends ReactContextBaseJavaModule {
    public VideoManagerModule(ReactApplicationContext context) {
        super(context);
    }

    public static void f(r_2 player) {
        player.pictureInPicture = true;
    }

    public static void d(r_2 player) {
        player.pictureInPicture = false;
    }
}
