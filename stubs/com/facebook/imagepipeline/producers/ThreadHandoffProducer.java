// Stand-in for Fresco's ThreadHandoffProducer: the queue its jobs wait in.
package com.facebook.imagepipeline.producers;

public class ThreadHandoffProducer {
    public Object threadHandoffProducerQueue;
}
