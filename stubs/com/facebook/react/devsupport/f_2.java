// Stand-in for a React Native dev support class (obfuscated): a() drains the JS message queue, which the host keeps as a count.
package com.facebook.react.devsupport;

public class f_2 {
    public int drains;

    public void a() {
        drains++;
    }
}
