// Stand-in for React Native's ReactHostInspectorTarget: the host as the inspector sees it.
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.TracingState;

public class ReactHostInspectorTarget {
    // The tracing state the inspector was last told.
    public static TracingState tracingState;

    public static void a(ReactHostInspectorTarget target, TracingState state, boolean screenshotsEnabled) {
        tracingState = state;
    }
}
