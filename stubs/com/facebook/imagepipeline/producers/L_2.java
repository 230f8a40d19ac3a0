// Stand-in for Fresco's MultiplexProducer.Multiplexer (obfuscated): its consumer/context pairs b, its shared context f, its producer h, and the callbacks to tell when the intermediate results (j, updateIsIntermediateResultExpected), prefetch (k, updateIsPrefetch) or priority (l, updatePriority) setting changes.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class L_2 {
    public final CopyOnWriteArraySet<Object> b = new CopyOnWriteArraySet<>();
    public BaseProducerContext f;
    public final Object h = new Object();

    public ArrayList<BaseProducerContextCallbacks> j() {
        return f == null ? null : new ArrayList<>(f.callbacks);
    }

    public ArrayList<BaseProducerContextCallbacks> k() {
        return j();
    }

    public ArrayList<BaseProducerContextCallbacks> l() {
        return j();
    }
}
