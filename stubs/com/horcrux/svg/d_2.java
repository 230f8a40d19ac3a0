// Stand-in for react-native-svg's item filter (obfuscated).
package com.horcrux.svg;

public interface d_2 {
    boolean test(Object item);
}
