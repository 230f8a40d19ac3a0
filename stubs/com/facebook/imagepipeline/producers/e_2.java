// Stand-in for Fresco's BaseProducerContextCallbacks (obfuscated): a() cancellation requested, b() prefetch, c() intermediate results and d() priority changed.
package com.facebook.imagepipeline.producers;

public class e_2 {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
