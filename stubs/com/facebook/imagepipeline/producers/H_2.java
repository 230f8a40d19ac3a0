// Stand-in for Fresco's cancellable queued pair (obfuscated): a() cancels it.
package com.facebook.imagepipeline.producers;

public class H_2 {
    public boolean cancelled;

    public void a() {
        cancelled = true;
    }
}
