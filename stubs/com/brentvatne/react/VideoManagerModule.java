// Stand-in for react-native-video's VideoManagerModule: runs a callback on the player view of a tag; f and d turn a player's picture-in-picture on and off.
package com.brentvatne.react;

import java.util.HashMap;
import java.util.Map;

import com.brentvatne.exoplayer.ReactExoplayerView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoManagerModule extends ReactContextBaseJavaModule {
    public final Map<Integer, Object> views = new HashMap<>();

    public VideoManagerModule(ReactApplicationContext context) {
        super(context);
    }

    public static void h(VideoManagerModule module, int tag, Function1<Object, Unit> callback) {
        callback.invoke(module.views.get(tag));
    }

    public static void f(ReactExoplayerView player) {
        player.pictureInPicture = true;
    }

    public static void d(ReactExoplayerView player) {
        player.pictureInPicture = false;
    }
}
