// Stand-in for React Native's obfuscated view manager supplier: makes a view manager when asked.
package com.facebook.react.uimanager;

public interface T_2 {
    Object get();
}
