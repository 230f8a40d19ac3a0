// Stand-in for Fresco's BaseProducerContextCallbacks: told when cancellation is requested or the intermediate results, prefetch or priority setting changes.
package com.facebook.imagepipeline.producers;

public class BaseProducerContextCallbacks {
    public void onCancellationRequested() {
    }

    public void onIsIntermediateResultExpectedChanged() {
    }

    public void onIsPrefetchChanged() {
    }

    public void onPriorityChanged() {
    }
}
