// Stand-in for Fresco's MultiplexProducer: its Multiplexer's consumer/context pairs, shared context, and the callbacks to tell when the intermediate results, prefetch or priority setting changes.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class MultiplexProducer {
    public static class Multiplexer {
        public final CopyOnWriteArraySet<Object> mConsumerContextPairs = new CopyOnWriteArraySet<>();
        public BaseProducerContext mMultiplexProducerContext;

        /**
         * Hands back every callback on each call, as do the two below; Fresco's gives null when
         * the value did not change.
         */
        public ArrayList<BaseProducerContextCallbacks> updateIsIntermediateResultExpected() {
            return mMultiplexProducerContext == null ? null : new ArrayList<>(mMultiplexProducerContext.callbacks);
        }

        public ArrayList<BaseProducerContextCallbacks> updateIsPrefetch() {
            return updateIsIntermediateResultExpected();
        }

        public ArrayList<BaseProducerContextCallbacks> updatePriority() {
            return updateIsIntermediateResultExpected();
        }
    }
}
