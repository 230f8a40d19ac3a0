// Stand-in for react-native-webrtc's mute check (obfuscated): each run starts a new count of the adapter's frames.
package com.oney.WebRTCModule;

import java.util.TimerTask;

public class D_2 extends TimerTask {
    final E_2 adapter;

    public D_2(E_2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.frames = 0;
    }
}
