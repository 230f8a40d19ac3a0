// Stand-in for Fresco's PostprocessorProducer: its executor, and its PostprocessorConsumer's latest image, status, dirty and running flags.
package com.facebook.imagepipeline.producers;

import java.util.ArrayList;
import java.util.List;

import imaging.BitmapReference;

public class PostprocessorProducer {
    public final Object mExecutor;

    PostprocessorProducer(Object executor) {
        mExecutor = executor;
    }

    public static class PostprocessorConsumer {
        public final PostprocessorProducer producer;
        public final List<Integer> delivered = new ArrayList<>();
        public BitmapReference mSourceImageRef;
        public int mStatus;
        public boolean mIsDirty;
        public boolean mIsPostProcessingRunning;

        public PostprocessorConsumer(Object executor) {
            producer = new PostprocessorProducer(executor);
        }

        /**
         * Only records the status, unlike Fresco, which postprocesses the image and passes the
         * result on.
         */
        public void doPostprocessing(BitmapReference sourceImageRef, int status) {
            delivered.add(status);
        }

        public synchronized boolean setRunningIfDirtyAndNotRunning() {
            if (mIsDirty && !mIsPostProcessingRunning && BitmapReference.isValid(mSourceImageRef)) {
                mIsPostProcessingRunning = true;
                return true;
            }
            return false;
        }
    }
}
