// Stand-in for Fresco's ResizeAndRotateProducer: its TransformingConsumer's job scheduler, cancelled flag and producer context.
package com.facebook.imagepipeline.producers;

public class ResizeAndRotateProducer {
    public static class TransformingConsumer {
        public final JobScheduler mJobScheduler = new JobScheduler();
        public boolean mIsCancelled;
        public Object mProducerContext;
    }
}
