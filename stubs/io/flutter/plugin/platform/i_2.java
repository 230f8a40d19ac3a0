// Stand-in for a Flutter engine platform view class under its obfuscated name: the engine is a host, so e(flag) only keeps the flag.
package io.flutter.plugin.platform;

public class i_2 {
    public boolean flag = true;

    public void e(boolean value) {
        flag = value;
    }
}
