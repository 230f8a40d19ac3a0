// Stand-in for React Native's obfuscated view event: a named payload for one view tag.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;

public class s_2 {
    public final int viewTag;
    public final WritableMap data;
    public final int kind;
    public final boolean coalescing;

    public s_2(int viewTag, WritableMap data, int kind, boolean coalescing) {
        this.viewTag = viewTag;
        this.data = data;
        this.kind = kind;
        this.coalescing = coalescing;
    }
}
