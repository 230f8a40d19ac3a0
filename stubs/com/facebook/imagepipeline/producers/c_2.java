// Stand-in for Fresco's Consumer (obfuscated): c() is told of cancellation.
package com.facebook.imagepipeline.producers;

public class c_2 {
    public boolean cancelled;

    public void c() {
        cancelled = true;
    }
}
