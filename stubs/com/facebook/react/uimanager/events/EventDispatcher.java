// Stand-in for React Native's EventDispatcher: keeps the events it would hand to JS.
package com.facebook.react.uimanager.events;

import events.Event;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    public final List<Event> dispatched = new ArrayList<>();

    /**
     * Only records the event here; React Native queues it for JS.
     */
    public void a(Event event) {
        dispatchEvent(event);
    }

    public void dispatchEvent(Event event) {
        dispatched.add(event);
    }
}
