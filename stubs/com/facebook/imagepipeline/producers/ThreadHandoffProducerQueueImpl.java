// Stand-in for Fresco's ThreadHandoffProducerQueueImpl: the jobs waiting in it.
package com.facebook.imagepipeline.producers;

import java.util.ArrayDeque;

public class ThreadHandoffProducerQueueImpl {
    public final ArrayDeque<Object> runnableList = new ArrayDeque<>();
}
