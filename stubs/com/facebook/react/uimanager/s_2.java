// Stand-in for React Native's obfuscated view event: a named payload for one view tag, sent to JS.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;

import events.Event;

public class s_2 extends Event {
    public final WritableMap data;
    public final int kind;
    public final boolean coalescing;

    public s_2(int viewTag, WritableMap data, int kind, boolean coalescing) {
        super(-1, viewTag);
        this.data = data;
        this.kind = kind;
        this.coalescing = coalescing;
    }

    @Override
    public WritableMap getEventData() {
        return data;
    }

    // Kind 8, the only one the app sends, is a web page's message.
    @Override
    public String getEventName() {
        return "topMessage";
    }
}
