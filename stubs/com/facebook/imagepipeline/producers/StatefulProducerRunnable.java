// Stand-in for Fresco's StatefulProducerRunnable, a queued producer job: cancel() cancels it.
package com.facebook.imagepipeline.producers;

public class StatefulProducerRunnable {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
