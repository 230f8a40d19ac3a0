// Stand-in for an obfuscated React Native UI task (f0_2): a() runs it, counted.
package com.facebook.react.uimanager;

public class f0_2 {
    public int runs;

    public void a() {
        runs++;
    }
}
