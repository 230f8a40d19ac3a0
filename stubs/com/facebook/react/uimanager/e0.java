// Stand-in for an obfuscated React Native UI task (e0): a() runs it, counted.
package com.facebook.react.uimanager;

public class e0 {
    public int runs;

    public void a() {
        runs++;
    }
}
