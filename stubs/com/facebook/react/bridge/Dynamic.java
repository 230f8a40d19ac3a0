// Stand-in for React Native's Dynamic: a JS value of a type known only when read.
package com.facebook.react.bridge;

public interface Dynamic {
    String asString();
}
