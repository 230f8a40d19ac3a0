// Stand-in for React Native's EventEmitterWrapper, which hands a view's events to JS; here it keeps them.
package com.facebook.react.fabric.events;

import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.List;

public class EventEmitterWrapper {
    public final List<String> dispatched = new ArrayList<>();

    public void dispatch(String eventName, WritableMap params, int category) {
        dispatched.add(eventName);
    }

    public void dispatchUnique(String eventName, WritableMap params) {
        dispatched.add(eventName);
    }
}
