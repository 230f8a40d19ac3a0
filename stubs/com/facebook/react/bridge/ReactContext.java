// Stand-in for React Native's ReactContext: a context whose event dispatcher takes the events sent to JS.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.uimanager.events.EventDispatcher;

public class ReactContext extends ContextWrapper {
    public final EventDispatcher eventDispatcher = new EventDispatcher();

    public ReactContext(Context base) {
        super(base);
    }
}
