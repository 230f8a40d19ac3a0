// Stand-in for Fresco's MultiplexProducer.Multiplexer (obfuscated): its consumer/context pairs b, its shared context f, and the callbacks to tell when the prefetch (j), intermediate (k) or priority (l) setting changes.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class L_2 {
    public final CopyOnWriteArraySet<Object> b = new CopyOnWriteArraySet<>();
    public d_2 f;
    public final Object h = new Object();

    public ArrayList<e_2> j() {
        return f == null ? null : new ArrayList<>(f.callbacks);
    }

    public ArrayList<e_2> k() {
        return j();
    }

    public ArrayList<e_2> l() {
        return j();
    }
}
