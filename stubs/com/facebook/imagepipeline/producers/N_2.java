// Stand-in for Fresco's PostprocessorProducer.PostprocessorConsumer (obfuscated): g is the latest image (mSourceImageRef), h its status, i whether one is waiting (mIsDirty), j whether one is being processed, k.d the producer's executor; m is doPostprocessing, q setRunningIfDirtyAndNotRunning.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.List;

import imaging.BitmapReference;

public class N_2 {
    public final Producer k;
    public final List<Integer> delivered = new ArrayList<>();
    public BitmapReference g;
    public int h;
    public boolean i;
    public boolean j;

    public N_2(Object executor) {
        k = new Producer(executor);
    }

    public static void m(N_2 consumer, BitmapReference image, int status) {
        consumer.delivered.add(status);
    }

    public synchronized boolean q() {
        if (i && !j && BitmapReference.isValid(g)) {
            j = true;
            return true;
        }
        return false;
    }

    public static class Producer {
        public final Object d;

        Producer(Object executor) {
            d = executor;
        }
    }
}
