// Stand-in for Fresco's BaseProducerContext: the request being produced, its callbacks, whether it wants intermediate results, and its cancellation.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only the request, its callbacks and two flags, unlike Fresco's context, which also keeps
 * an id, listener, priority and prefetch state.
 */
public class BaseProducerContext {
    private final ImageRequest mImageRequest;
    public final List<BaseProducerContextCallbacks> callbacks = new ArrayList<>();
    public boolean intermediateResultExpected;
    public boolean cancelled;

    public BaseProducerContext(ImageRequest request) {
        mImageRequest = request;
    }

    public ImageRequest getImageRequest() {
        return mImageRequest;
    }

    public static void callOnIsIntermediateResultExpectedChanged(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((BaseProducerContextCallbacks) callback).onIsIntermediateResultExpectedChanged();
    }

    public static void callOnIsPrefetchChanged(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((BaseProducerContextCallbacks) callback).onIsPrefetchChanged();
    }

    public static void callOnPriorityChanged(List<?> callbacks) {
        if (callbacks != null) for (Object callback : callbacks) ((BaseProducerContextCallbacks) callback).onPriorityChanged();
    }

    /**
     * Notifies every callback on each call in this stub, unlike Fresco, where a repeated cancel
     * notifies nobody.
     */
    public void cancel() {
        cancelled = true;
        for (BaseProducerContextCallbacks callback : callbacks) callback.onCancellationRequested();
    }

    public boolean isIntermediateResultExpected() {
        return intermediateResultExpected;
    }
}
