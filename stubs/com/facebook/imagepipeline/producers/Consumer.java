// Stand-in for Fresco's Consumer: onCancellation() is told of cancellation.
package com.facebook.imagepipeline.producers;

public class Consumer {
    public boolean cancelled;

    public void onCancellation() {
        cancelled = true;
    }
}
