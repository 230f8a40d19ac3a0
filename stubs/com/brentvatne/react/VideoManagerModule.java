// Stand-in for react-native-video's VideoManagerModule: runs a callback on the player view of a tag.
package com.brentvatne.react;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VideoManagerModule {
    public final Map<Integer, Object> views = new HashMap<>();

    public static void h(VideoManagerModule module, int tag, Function1<Object, Unit> callback) {
        callback.invoke(module.views.get(tag));
    }
}
