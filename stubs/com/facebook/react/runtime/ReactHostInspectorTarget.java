// Stand-in for React Native's ReactHostInspectorTarget: the host as the inspector sees it.
package com.facebook.react.runtime;

public class ReactHostInspectorTarget {
}
